package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .gdu files (glideslope antenna array).
 */
public class FileFilterGDU extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() || f.getName().toLowerCase().endsWith(".gdu");
   }
   
   @Override
   public String getDescription() {
      return ".gdu files Glideslope Antenna Array";
   }
   
   @Override
   public String getExtension() {
      return "gdu";
   }
}
