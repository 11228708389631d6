package verf.mddesigner;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import verf.core.Tool;
import verf.mddesigner.gui.mvc.view.MGUIView;

/**
 * Plugin interface for integration with Verf
 */
public final class MDDesignerTool
    implements Tool
{
    /**
     * Method called by Verf after creation
     *
     * @param rootContainer root container of this tool
     */
    public void init(JComponent rootContainer)
    {
        // The layout is replaced first so the designer view fills the whole tool area through the
        // CENTER slot.
        rootContainer.setLayout(new BorderLayout());
        rootContainer.add(new MGUIView(), BorderLayout.CENTER);
    }
}
