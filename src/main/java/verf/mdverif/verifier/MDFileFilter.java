package verf.mdverif.verifier;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter for RTL file
 */
public class MDFileFilter extends FileFilter
{

   /////////////////////////////////////////////////////////////////////////////

   public MDFileFilter()
   {
   }

   /////////////////////////////////////////////////////////////////////////////

   public boolean accept(File f)
   {
      // Directories always pass, so the chooser can move through subfolders. The match is
      // case-sensitive: ".RTL" is rejected.
      String s = f.getName();
      return f.isDirectory() || s.endsWith(".rtl");
   }

   /////////////////////////////////////////////////////////////////////////////

   public String getDescription()
   {
      // Text shown in the file chooser's filter list; it names the extension accepted by accept.
      return "Modechart RTL specification file - *.rtl";
   }

   /////////////////////////////////////////////////////////////////////////////
}
