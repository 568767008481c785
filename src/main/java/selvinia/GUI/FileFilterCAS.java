package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .cas files (analyzed iteration plot points).
 */
public class FileFilterCAS extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".cas");
   }
   
   @Override
   public String getDescription() {
      return ".cas files Analyzed Iteration Plot Points";
   }
   
   @Override
   public String getExtension() {
      return "cas";
   }
}
