package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .ldu files (localizer antenna array).
 */
public class FileFilterLDU extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".ldu");
   }
   
   @Override
   public String getDescription() {
      return ".ldu files Localizer Antenna Array";
   }
   
   @Override
   public String getExtension() {
      return "ldu";
   }
}
