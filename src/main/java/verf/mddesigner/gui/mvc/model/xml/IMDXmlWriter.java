package verf.mddesigner.gui.mvc.model.xml;

import java.io.IOException;

/**
 * Interface of the writer that saves the model as XML
 */
public interface IMDXmlWriter
{
    /**
     * Writes the whole model to the writer's file
     *
     * @throws IOException  when the model could not be written
     */
    public void writeXML() throws IOException;
}
