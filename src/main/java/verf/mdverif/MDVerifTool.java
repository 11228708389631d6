/*
 * Sets a BorderLayout on the given root container and fills its center with a new MDVerifPane.
 */
package verf.mdverif;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import verf.core.Tool;

/**
 * Tool showing the MD verification pane.
 */
public final class MDVerifTool implements Tool {

    public void init(final JComponent rootContainer) {
        rootContainer.setLayout(new BorderLayout());
        rootContainer.add(new MDVerifPane(), BorderLayout.CENTER);
    }

}
