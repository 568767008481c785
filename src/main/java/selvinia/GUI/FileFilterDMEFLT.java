package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .dmeflt files (DME flight parameters).
 */
public class FileFilterDMEFLT extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".dmeflt");
   }
   
   @Override
   public String getDescription() {
      return ".dmeflt files DME Flight Parameters";
   }
   
   @Override
   public String getExtension() {
      return "dmeflt";
   }
}
