package selvinia;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class DMEJNAIEntryPoints {
    
    // This is the standard, stable way of mapping, which supports extensive
    // customization and mapping of Java to native types.

    public static interface DME extends Library {

        /**
         * The library loads when the interface is first used. The relative path depends on the
         * working directory, while ILSGraph is looked up by name.
         */
        DME INSTANCE = (DME)
                Native.loadLibrary("./dll2", DME.class);        

         void dll2_();
    }
     public static interface ILSGraph extends Library {

        ILSGraph INSTANCE = (ILSGraph)
                Native.loadLibrary("ILSGraph", ILSGraph.class);
         int ILSPlot_C();
         int ILSPlot_U();
    }


    public static void main(String[] args) {
        ILSGraph ilsDLL = ILSGraph.INSTANCE;      
       int x = ilsDLL.ILSPlot_C();
        System.out.println(x);
        
    }

}
