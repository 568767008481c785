/*
 * Binds a native VOR calculation library through JNA, with four builds: old and new model, each in
 * a 64-bit and a 32-bit form, loaded from the working directory. Each static wrapper picks the old
 * or new model by the newModel flag. It tries the 64-bit library first and falls back to the
 * 32-bit one when anything is thrown. Callers start a run with a file prefix and work directory,
 * poll its progress, and can stop it.
 */
package selvinia;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class VORJNAEntryPoints
{
	public static interface VOR_Mod3_DLL extends Library
	{
		   int VORCalc_Start ( String filePrefix, String workDir );
		
		   void VORCalc_Stop ();
		
		   /**
		    * JNA passes the int[] as a native pointer and copies any values written through it
		    * back into the array after the call.
		    */
		   int VORCalc_GetProgress( int[] percentComplete );
		
	}

	public static interface VOR_Mod3_OLD_32_DLL extends VOR_Mod3_DLL
	{
		/**
		 * Native.loadLibrary runs in the interface's static initializer on first access, so a
		 * missing or wrong-architecture library surfaces as an Error: ExceptionInInitializerError
		 * at first, NoClassDefFoundError on later accesses.
		 */
		VOR_Mod3_OLD_32_DLL INSTANCE = (VOR_Mod3_OLD_32_DLL) Native.loadLibrary("./VOR_Mod3_old_32", VOR_Mod3_OLD_32_DLL.class);

	}

	public static interface VOR_Mod3_NEW_32_DLL extends VOR_Mod3_DLL
	{
		VOR_Mod3_NEW_32_DLL INSTANCE = (VOR_Mod3_NEW_32_DLL) Native.loadLibrary("./VOR_Mod3_new_32", VOR_Mod3_NEW_32_DLL.class);

	}
	
	public static interface VOR_Mod3_OLD_64_DLL extends VOR_Mod3_DLL
	{
		VOR_Mod3_OLD_64_DLL INSTANCE = (VOR_Mod3_OLD_64_DLL) Native.loadLibrary("./VOR_Mod3_old_64", VOR_Mod3_OLD_64_DLL.class);

	}
	
	public static interface VOR_Mod3_NEW_64_DLL extends VOR_Mod3_DLL
	{
		VOR_Mod3_NEW_64_DLL INSTANCE = (VOR_Mod3_NEW_64_DLL) Native.loadLibrary("./VOR_Mod3_new_64", VOR_Mod3_NEW_64_DLL.class);

	}

	public static int VORCalc_Start ( String filePrefix, String workDir, boolean newModel)
	{
		if(newModel)
		{
			try
			{
				System.out.println("Starting VOR Calc");
				// The catch below takes both Error and Exception, so a failed 64-bit load or a
				// failing 64-bit call both lead to a retry on the 32-bit library; if that also
				// fails, its throwable propagates to the caller.
				return VOR_Mod3_NEW_64_DLL.INSTANCE.VORCalc_Start ( filePrefix, workDir );
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				return VOR_Mod3_NEW_32_DLL.INSTANCE.VORCalc_Start ( filePrefix, workDir );
			}
		}
		else
		{
			try
			{
				return VOR_Mod3_OLD_64_DLL.INSTANCE.VORCalc_Start ( filePrefix, workDir );
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				return VOR_Mod3_OLD_32_DLL.INSTANCE.VORCalc_Start ( filePrefix, workDir );
			}
		}
	}

	public static void VORCalc_Stop (boolean newModel)
	{

		if(newModel)
		{
			try
			{
				// Uses the same 64-then-32-bit fallback as VORCalc_Start, so each call may repeat
				// the failing 64-bit attempt before falling back.
				VOR_Mod3_NEW_64_DLL.INSTANCE.VORCalc_Stop ();
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				VOR_Mod3_NEW_32_DLL.INSTANCE.VORCalc_Stop ();
			}
		}
		else
		{
			try
			{
				VOR_Mod3_OLD_64_DLL.INSTANCE.VORCalc_Stop ();
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				VOR_Mod3_OLD_32_DLL.INSTANCE.VORCalc_Stop ();
			}
		}
		return;
	}

	public static int VORCalc_GetProgress( int[] percentComplete, boolean newModel )
	{


		if(newModel)
		{
			try
			{
				return VOR_Mod3_NEW_64_DLL.INSTANCE.VORCalc_GetProgress( percentComplete );
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				return VOR_Mod3_NEW_32_DLL.INSTANCE.VORCalc_GetProgress( percentComplete );
			}
		}
		else
		{
			try
			{
				return VOR_Mod3_OLD_64_DLL.INSTANCE.VORCalc_GetProgress( percentComplete );
			}
			catch (Error | Exception e )
			{
				System.out.println("32-bit");
				return VOR_Mod3_OLD_32_DLL.INSTANCE.VORCalc_GetProgress( percentComplete );
			}
		}
	}

	public static void main(String args[])
	{

	}

}
