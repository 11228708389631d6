package verf.mddesigner.gui.mvc.model.xml;

/**
 * Interface of the writer that saves the model as XML
 */
public interface IMDXmlWriter
{
    /**
     * Writes the whole model to the writer's file
     */
    public void writeXML();
}
