/*
 * Runs SetUp.main in-process on three .inix templates and checks that each .ini it writes has its
 * placeholders replaced. A second test starts SetUp in a separate JVM on an empty directory to
 * read its exit status and error output.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class SetUpTest{
	@Test
	public void writesIniFiles() throws Exception{
		String ide = Files.createTempDirectory("setup").resolve("ide").toString();
		String editor = ide + "\\EditPlus 2";
		String[] names = {"setting", "template", "tool"};
		for(String n : names)
			Files.write(new File(editor + "\\" + n + ".inix").toPath(), ("a=**COMPILER**;\nb=**EDITOR**/x\n[**IDE**]\nplain\n").getBytes());
		SetUp.main(new String[]{ide});
		// COMPILER becomes the ide path plus \JackCompiler.bat, EDITOR becomes the editor folder,
		// and IDE becomes the ide path.
		String want = "a=" + ide + "\\JackCompiler.bat;\nb=" + editor + "/x\n[" + ide + "]\nplain\n";
		for(String n : names)
			assertEquals(want, new String(Files.readAllBytes(new File(editor + "\\" + n + ".ini").toPath())).replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void missingTemplateExitsWithOne() throws Exception{
		Path dir = Files.createTempDirectory("setup");
		// The child reuses this JVM's classpath, and its stderr goes to a file that is read after
		// it exits.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "SetUp", dir.resolve("ide").toString()).redirectError(dir.resolve("err").toFile()).start();
		assertEquals(1, p.waitFor());
		String err = new String(Files.readAllBytes(dir.resolve("err")));
		assertTrue(err, err.contains("couldnt find file: setting.inix"));
	}
}
