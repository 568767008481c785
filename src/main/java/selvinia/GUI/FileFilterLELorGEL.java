/*
 * File-chooser filter that shows directories, plus files ending in .lel or .gel regardless of
 * case.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for .lel and .gel files.
 */
public class FileFilterLELorGEL extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      return f.isDirectory() ||
            f.getName().toLowerCase().endsWith(".lel") ||
            f.getName().toLowerCase().endsWith(".gel");
   }
   
   @Override
   public String getDescription() {
      return ".lel or .gel files Azimuthal Element Pattern for Localizer or Glideslope";
   }
   
   @Override
   public String getExtension() {
      // Reports "lel" as its single extension, even though .gel files are also accepted.
      return "lel";
   }
}
