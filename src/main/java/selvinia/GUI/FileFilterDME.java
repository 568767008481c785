/*
 * File-chooser filter that shows directories, plus files ending in any of five extensions
 * regardless of case.
 */
package selvinia.GUI;

import java.io.File;

/**
 * A file filter for DME files (.md, .sa, .cmn, .pfe, .dyn).
 */
public class FileFilterDME extends FileFilterBase {
   
   @Override
   public boolean accept(File f) {
      // Directories are always accepted so the user can navigate into them. Each name is
      // lower-cased before matching, so "RUN.MD" passes.
      return f.isDirectory() ||
            f.getName().toLowerCase().endsWith(".md"    ) ||
            f.getName().toLowerCase().endsWith(".sa"    ) ||
            f.getName().toLowerCase().endsWith(".cmn"   ) ||
            f.getName().toLowerCase().endsWith(".pfe"   ) ||
            f.getName().toLowerCase().endsWith(".dyn"   );
   }
   
   @Override
   public String getDescription() {
      return "DME Files, .md, .sa, .cmn, .pfe, .dyn";
   }
   
   @Override
   public String getExtension() {
      // Only one of the five accepted extensions is reported as the default.
      return "md";
   }
}
