package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .gph files (saved graph data).
 */
public class FileFilterGPH extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".gph");
   }
   
   @Override
   public String getDescription() {
      return ".gph files Saved Graph";
   }
   
   @Override
   public String getExtension() {
      return "gph";
   }
}
