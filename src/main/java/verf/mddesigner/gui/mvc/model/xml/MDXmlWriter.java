/*
 * Saves the modechart model to an XML file. The constructor opens the output file and at once
 * calls writeXML, so creating an instance is what saves. writeXML builds a DOM with a modechart
 * root holding two sections: a modes section, filled by writeModeTree recursing through writeMode
 * from the root mode, and a transitions section, filled by writeTrans. The DOM is rendered to a
 * string by an indenting Transformer and written to the file after a hand-written declaration.
 * Transitions and their trigger conditions refer to modes only by name, so names are the link
 * between the two sections.
 */
package verf.mddesigner.gui.mvc.model.xml;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransManager;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTransKnot;

public class MDXmlWriter implements IMDXmlWriter {

    private String c_path;
    private MModel c_model;

    /**
     * Opened in the constructor and closed at the end of writeXML.
     */
    private BufferedWriter c_out;

    /**
     * The DOM being built; writeMode, writeModeTree and writeTrans create all their elements from
     * it, so writeXML must set it before they run.
     */
    private Document c_doc;

    /**
     * Opening the FileWriter truncates any existing file at path. The file is written in UTF-8,
     * as its declaration says. A failure to open or to write is logged and handed to the caller.
     */
    public MDXmlWriter(MModel model, String path) throws IOException {
        c_model = model;
        c_path = path;
        try {
            c_out = new BufferedWriter(new FileWriter(path, StandardCharsets.UTF_8));
        } catch (IOException ex) {
            Logger.getLogger(MDXmlWriter.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        // Saving happens during construction, so the model must be complete before the writer is
        // created.
        this.writeXML();
    }

    /**
     * Builds the whole document and then serializes it. Any failure in building, transforming or
     * writing is printed and handed on as an IOException; the file is closed in any case.
     */
    public void writeXML() throws IOException {

        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
            this.c_doc = docBuilder.newDocument();
            Element root = this.c_doc.createElement("modechart");
            this.c_doc.appendChild(root);

            /*
            Mode tree descriptions
             */
            root.appendChild(this.c_doc.createComment("Here strats the modes specification"));
            Element modes = this.c_doc.createElement("modes");
            root.appendChild(modes);
            // The root mode becomes the single mode element under modes, and its descendants nest
            // inside its children element.
            this.writeModeTree(this.c_model.getRootMode(), modes);
            /*
            Transition descriptions
             */
            root.appendChild(this.c_doc.createComment("Here strats the transition specification"));
            Element trans = this.c_doc.createElement("transitions");
            root.appendChild(trans);
            this.writeTrans(this.c_model.getTransManager(), trans);

            /*
            saving to file - to String result -> StringWriter.toString()
             */
            TransformerFactory transfac = TransformerFactory.newInstance();
            Transformer transf = transfac.newTransformer();
            // The transformer's own declaration is suppressed because a fixed declaration is
            // prepended by hand below.
            transf.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transf.setOutputProperty(OutputKeys.INDENT, "yes");
            transf.setOutputProperty(OutputKeys.ENCODING, "UTF8");

            // Rendering into a StringWriter first lets the text be prefixed before it reaches the
            // file.
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(this.c_doc);
            transf.transform(source, result);
            String xmlString = sw.toString();
            //saving to file -> end
            this.c_out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xmlString);
        } catch (Exception e) {
            System.out.println(e);
            throw new IOException(e);
        } finally {
            // Closing flushes the BufferedWriter; without it the tail of the document could stay
            // in the buffer and never reach the file.
            this.c_out.close();
        }

    }

    /**
     * Appends one mode element under element and returns it, so writeModeTree can attach the
     * children container. Geometry goes under properties/view as x, y, x1 and y1 elements, each
     * with a value attribute. Model data goes under properties/model.
     */
    private Element writeMode(MDMode mode, Element element) {
        Element mmode = this.c_doc.createElement("mode");
        element.appendChild(mmode);

        /*properties*/
        Element properties = this.c_doc.createElement("properties");
        mmode.appendChild(properties);
        Element view = this.c_doc.createElement("view");
        properties.appendChild(view);
        Element value = this.c_doc.createElement("x");
        // Each integer is written as a decimal string; for example, an X of 40 gives an x element
        // with value 40.
        value.setAttribute("value", new Integer(mode.getDrawableComponent().getX()).toString());
        view.appendChild(value);
        value = this.c_doc.createElement("y");
        value.setAttribute("value", new Integer(mode.getDrawableComponent().getY()).toString());
        view.appendChild(value);
        value = this.c_doc.createElement("x1");
        value.setAttribute("value", new Integer(mode.getDrawableComponent().getX1()).toString());
        view.appendChild(value);
        value = this.c_doc.createElement("y1");
        value.setAttribute("value", new Integer(mode.getDrawableComponent().getY1()).toString());
        view.appendChild(value);
        /*model subprop*/
        Element model = this.c_doc.createElement("model");
        properties.appendChild(model);
        value = this.c_doc.createElement("name");
        value.setAttribute("value", mode.getProperty().getName());
        model.appendChild(value);
        value = this.c_doc.createElement("type");
        // Mode code 1 maps to parallel and 0 maps to serial. Any other code leaves the type
        // element without a value attribute.
        if (mode.getProperty().getMode().intValue() == MDModeProperty.MODE_PAR) {
            value.setAttribute("value", "parallel");
        } else if (mode.getProperty().getMode().intValue() == MDModeProperty.MODE_SER) {
            value.setAttribute("value", "serial");
        }
        model.appendChild(value);
        value = this.c_doc.createElement("initial");
        // The initial flag is written as 1 or 0 rather than true or false.
        if (mode.getProperty().getInitial() == true) {
            value.setAttribute("value", "1");
        } else if (mode.getProperty().getInitial() == false) {
            value.setAttribute("value", "0");
        }
        model.appendChild(value);
        Element description = this.c_doc.createElement("description");
        model.appendChild(description);
        // The description is stored as element text, so the serializer escapes characters such as
        // < and & in it.
        description.appendChild(this.c_doc.createTextNode(mode.getProperty().getDescription()));

        return mmode;
    }

    /**
     * Pre-order recursion: the mode is written first, then a children element is always added,
     * then each child is written into it in vector order. For example, a root with children A and
     * B yields mode(root)/children containing mode(A)/children and mode(B)/children, so leaf modes
     * still carry an empty children element.
     */
    private void writeModeTree(MDMode root, Element element) {
        Element node = this.writeMode(root, element);
        Element nodechild = this.c_doc.createElement("children");
        node.appendChild(nodechild);
        Vector children = root.getChildren();
        for (int i = 0; i < children.size(); i++) {
            this.writeModeTree((MDMode) children.get(i), nodechild);
        }
    }

    /**
     * Writes one trans element per transition, in the manager's order. Each one holds the drawn
     * knots under properties/view. Under properties/model it holds the names of its two end modes,
     * its description and a conditions element.
     */
    private void writeTrans(MDTransManager manager, Element element) {
        Vector transs = manager.getAllTrans();
        MDTrans trans;
        for (int i = 0; i < transs.size(); i++) {
            trans = (MDTrans) transs.get(i);
            Element nodetrans = this.c_doc.createElement("trans");
            element.appendChild(nodetrans);
            Element nodeproperties = this.c_doc.createElement("properties");
            nodetrans.appendChild(nodeproperties);
            Element nodeview = this.c_doc.createElement("view");
            nodeproperties.appendChild(nodeview);
            ArrayList knots = trans.getDrawableComponent().getAllKnots();
            MGUIDrawableTransKnot knot;
            Element nodeknot;
            // Knot coordinates are stored as attributes on knot elements, unlike mode geometry,
            // which uses child elements.
            for (int j = 0; j < knots.size(); j++) {
                knot = (MGUIDrawableTransKnot) knots.get(j);
                nodeknot = this.c_doc.createElement("knot");
                nodeknot.setAttribute("x", new Integer(knot.getX()).toString());
                nodeknot.setAttribute("y", new Integer(knot.getY()).toString());
                nodeview.appendChild(nodeknot);
            }
            Element nodemodel = this.c_doc.createElement("model");
            nodeproperties.appendChild(nodemodel);
            Element nodemode1 = this.c_doc.createElement("mode1");
            // Both ends are recorded by mode name only.
            nodemode1.setAttribute("value", trans.getMode1().getProperty().getName());
            nodemodel.appendChild(nodemode1);
            Element nodemode2 = this.c_doc.createElement("mode2");
            nodemode2.setAttribute("value", trans.getMode2().getProperty().getName());
            nodemodel.appendChild(nodemode2);

            Element description = this.c_doc.createElement("description");
            nodemodel.appendChild(description);
            description.appendChild(this.c_doc.createTextNode(trans.getProperty().getDescription()));

            Element nodeconditions = this.c_doc.createElement("conditions");
            // Type code 1 is timed and 0 is triggered. The same test is repeated below to choose
            // the content, so any other code gives an empty conditions element without a type.
            if (trans.getProperty().getType().intValue() == 1) {
                nodeconditions.setAttribute("type", "timed");
            } else if (trans.getProperty().getType().intValue() == 0) {
                nodeconditions.setAttribute("type", "triggered");
            }
            nodemodel.appendChild(nodeconditions);
            if (trans.getProperty().getType().intValue() == 1) {
                Element nodelb = this.c_doc.createElement("lb");
                // For a timed transition, getAtrib must hold an MDTransPropertyTimed, or the cast
                // throws. For example, bounds 2 and 5 give an lb element with value 2 and a ub
                // element with value 5.
                nodelb.setAttribute("value", new Integer(((MDTransPropertyTimed) trans.getProperty().getAtrib()).getLb().intValue()).toString());
                nodeconditions.appendChild(nodelb);
                Element nodeub = this.c_doc.createElement("ub");
                nodeub.setAttribute("value", new Integer(((MDTransPropertyTimed) trans.getProperty().getAtrib()).getUb().intValue()).toString());
                nodeconditions.appendChild(nodeub);
            } else if (trans.getProperty().getType().intValue() == 0) {
                // For a triggered transition, getAtrib must hold an MDTransPropertyTrigger, and
                // each of its items becomes one condition element.
                Vector items = ((MDTransPropertyTrigger) trans.getProperty().getAtrib()).getItems();

                MDTransPropertyTriggerItem item;
                for (int j = 0; j < items.size(); j++) {
                    item = (MDTransPropertyTriggerItem) items.get(j);
                    Element nodecondition = this.c_doc.createElement("condition");
                    // Item code 0 is in and 1 is out, and each names one mode. Code 2 is trans:
                    // its mode attribute holds the referenced transition's first mode and its
                    // mode1 attribute holds the second. Any other code gives a condition element
                    // with no attributes.
                    if (item.getType() == 0) {
                        nodecondition.setAttribute("type", "in");
                        nodecondition.setAttribute("mode", item.getMode().getProperty().getName());
                    } else if (item.getType() == 1) {
                        nodecondition.setAttribute("type", "out");
                        nodecondition.setAttribute("mode", item.getMode().getProperty().getName());
                    } else if (item.getType() == 2) {
                        nodecondition.setAttribute("type", "trans");
                        nodecondition.setAttribute("mode", item.getTrans().getMode1().getProperty().getName());
                        nodecondition.setAttribute("mode1", item.getTrans().getMode2().getProperty().getName());
                    }
                    nodeconditions.appendChild(nodecondition);
                }
            }

        }
    }
}
