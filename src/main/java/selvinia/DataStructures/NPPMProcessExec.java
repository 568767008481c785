/*
 * Runs an external command, waits for it to exit, then collects its stderr and stdout as text
 * along with the exit code. execute is the entry point: it creates an instance, calls runCommand
 * and sets the exit value to -1 when starting or reading the process throws. The getters and
 * toString then expose the recorded command, the exit value and the captured output.
 */
package selvinia.DataStructures;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class NPPMProcessExec {
	/**
	 * Starts as an empty array so toString works before any command has run.
	 */
	String[] cmds = new String[0];
	
	// any error message?
	StringBuilder errB = new StringBuilder();
	 
	// any output?
	StringBuilder stdB = new StringBuilder();
	
	//exit value
	int exitVal = 0;
	
	NPPMProcessExec(){
		
	}
	
	public String getChildStdOut(){
		return stdB.toString();
	}
	
	public String getChildStdErr(){
		return errB.toString();
	}
	
	public int getExitVal(){
		return exitVal;
	}
	
	@Override
	public String toString(){
		StringBuilder b = new StringBuilder();
		
		for (int i = 0; i < cmds.length; i++){
			b.append("Command["+i+"] = '"+cmds[i]);
			b.append("'\n");
		}
		
		b.append("\n");
		b.append("Process exitValue: "+ exitVal);
		b.append("\n");
		b.append("Process's stdout was:\n"+stdB.toString());
		b.append("\n");
		b.append("Process's stderr was:\n"+errB.toString());
		b.append("\n");

		return b.toString();
	}
	
	
	
	/**
	 * Waits for the process to exit before reading either stream. stderr is read to its end before
	 * stdout, and each line is stored with a newline. The builders are never cleared, so a second
	 * call on the same instance appends to the earlier output. Any exception returns false.
	 */
	public boolean runCommand(String[] cmds){
		String line=null;
		 try {
		        this.cmds = cmds;
		        Runtime rt = Runtime.getRuntime();
		        Process p = rt.exec(cmds);
		 
		        // any error message?
		        StreamGobbler errorGobbler = new 
		            StreamGobbler(p.getErrorStream());            
		        
		        // any output?
		        StreamGobbler inputGobbler = new 
		            StreamGobbler(p.getInputStream());
		            
		        BufferedReader errStream = new BufferedReader(new InputStreamReader(errorGobbler));
		        BufferedReader stdStream = new BufferedReader(new InputStreamReader(inputGobbler));

		        exitVal = p.waitFor();
		       
		        //build up our stderr and stdout streams..
		       while ((line = errStream.readLine()) != null) {
		            errB.append(line);
		            errB.append("\n");
		       }
		       while ((line = stdStream.readLine()) != null) {
		            stdB.append(line);
		            stdB.append("\n");
		          
		       }
		     
		        
		        
		        return true;
		        
		    } catch (Exception ex) {
		    	System.out.println("Failed to spawn STEAMiE instance:\n");
		    	ex.printStackTrace();
		        return false;
		    }
	}
	
	public static NPPMProcessExec execute(String[] command){
		NPPMProcessExec p = new NPPMProcessExec();
		if (!p.runCommand(command)) {
			p.exitVal = -1;
		}
		return p;
	}

}
