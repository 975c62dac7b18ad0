/*
 * Generates editor configuration files under the IDE directory given in args[0], copying three
 * ".inix" templates to ".ini" files and replacing placeholder markers with paths derived from that
 * directory.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class SetUp{
	private static final String COMP_PATH	= "**COMPILER**";
	private static final String EDITOR_PATH = "**EDITOR**";
	private static final String IDE_PATH	= "**IDE**";
	public static void main(String[] args){
		System.out.println("proccesing file......");
		String[] file_names = {"setting.inix"
								,"template.inix"
								,"tool.inix"};
		// At least one argument, the IDE root directory, is required, and paths are joined with
		// backslashes.
		String ide_path = args[0];
		String compiler_path = ide_path + "\\JackCompiler.bat";
		String editor_path = ide_path +	"\\EditPlus 2";			

		FileReader rd;
		PrintWriter wr;
		for(int i=0; i<file_names.length; i++){
			try{
				rd = new FileReader(editor_path+"\\"+file_names[i]);
				// Dropping the last character names the output file, so "tool.inix" becomes
				// "tool.ini" in the same folder.
				wr = new PrintWriter(new FileWriter(editor_path+"\\"+file_names[i].substring(0,file_names[i].length()-1)));
				String s;
				BufferedReader bf = new BufferedReader(rd);
				// Markers are checked in the order compiler, editor, IDE, and only the first match
				// is replaced, from the first "**" to the last; with ide_path C:\ide,
				// "root=**IDE**\bin" becomes "root=C:\ide\bin".
				while ( ( s = bf.readLine() ) != null)
				{
					//look for the **'s - those are what we are looking for
				    if(s.indexOf(COMP_PATH) != -1)
				    	s = s.substring(0,s.indexOf("**")) + compiler_path + s.substring(s.lastIndexOf("**")+2);
				    else if(s.indexOf(EDITOR_PATH) != -1)
				    	s = s.substring(0,s.indexOf("**")) + editor_path + s.substring(s.lastIndexOf("**")+2);
				    else if(s.indexOf(IDE_PATH) != -1)
				    	s = s.substring(0,s.indexOf("**")) + ide_path + s.substring(s.lastIndexOf("**")+2);
				    wr.println(s);
				}
				bf.close();
				// Closing the writer flushes its buffered output to the file.
				wr.close();
			}catch(FileNotFoundException e){
				System.err.println("couldnt find file: "+file_names[i]+"\n");
				System.err.println("path:"+editor_path+"\\"+file_names[i]+"\n");
				System.err.println("args[0]:"+args[0]+"\n");
				System.exit(1);
			}catch(IOException e){
				System.err.println("problems while reading/writing");
				System.exit(1);
			}
		}
		System.out.println("Done !");
	}
}
