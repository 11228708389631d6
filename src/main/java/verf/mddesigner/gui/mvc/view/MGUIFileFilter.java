/*
 * File chooser filter that shows only names ending in .mch, and every directory, so that the
 * chooser can still move through folders. The match is case-sensitive.
 */
package verf.mddesigner.gui.mvc.view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class MGUIFileFilter  extends FileFilter{

    @Override
    public boolean accept(File file) {
        String filename = file.getName();
        return file.isDirectory() || filename.endsWith(".mch");
    }

    @Override
    public String getDescription() {
        return "Modechart specification file - *.mch";
    }

}
