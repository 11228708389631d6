/*
 * Opens a modechart XML file written by MDXmlWriter. Like the writer, the constructor does the
 * work: readXML parses the file, clears the model's transitions and the canvas, rebuilds the mode
 * tree from the modes section through readModeTree and the transitions from the transitions
 * section through readTrans, and fills the given model in place, so the controler's reference to
 * it stays valid. Modes are linked to transitions and conditions by name, as the writer wrote them.
 */
package verf.mddesigner.gui.mvc.model.xml;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableMode;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTrans;
import verf.mddesigner.gui.mvc.view.drawable.MGUIDrawableTransKnot;

public class MDXmlReader {

    private String c_path;
    private MModel c_model;

    /**
     * Reading happens during construction, so the model and its view are filled once the reader
     * is created.
     */
    public MDXmlReader(MModel model, String path) {
        c_model = model;
        c_path = path;
        this.readXML();
    }

    /**
     * Parses the file first, so a file that cannot be parsed leaves the model as it was. Any
     * failure is caught and printed, so callers never receive an exception.
     */
    public void readXML() {

        try {
            DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
            Document doc = docBuilder.parse(new File(this.c_path));
            Element root = doc.getDocumentElement();

            this.c_model.removeAllTrans();
            this.c_model.getView().getPanel().removeDrawables();

            MDMode rootmode = this.readModeTree(this.getChild(this.getChild(root, "modes"), "mode"), null);
            this.readTrans(this.getChild(root, "transitions"));

            this.c_model.getView().loadModeProps(rootmode.getProperty());
            this.c_model.getView().repaint();
        } catch (Exception e) {
            System.out.println(e);
        }

    }

    /**
     * Pre-order recursion, the reverse of the writer's: the mode is built from properties/model
     * and properties/view, hung under parent (or set as the root when parent is null) and pushed
     * onto the canvas, then each mode in its children element follows.
     */
    private MDMode readModeTree(Element node, MDMode parent) {
        Element properties = this.getChild(node, "properties");
        Element model = this.getChild(properties, "model");
        Element view = this.getChild(properties, "view");

        // Type parallel is 1 and serial 0; initial is written as 1 or 0.
        MDMode mode = new MDMode(null, new MDModeProperty(this.getValue(model, "name"),
                this.getValue(model, "type").equals("parallel") ? MDModeProperty.MODE_PAR : MDModeProperty.MODE_SER,
                this.getValue(model, "initial").equals("1"),
                this.getChild(model, "description").getTextContent()));
        MGUIDrawableMode drawable = new MGUIDrawableMode(Integer.parseInt(this.getValue(view, "x")), Integer.parseInt(this.getValue(view, "y")),
                Integer.parseInt(this.getValue(view, "x1")), Integer.parseInt(this.getValue(view, "y1")));
        mode.setDrawableComponent(drawable);
        drawable.setTreeComponent(mode);
        if (parent == null) {
            this.c_model.setRootMode(mode);
        } else {
            parent.addChild(mode);
        }
        this.c_model.getView().getPanel().pushDrawable(drawable);

        Vector children = this.getChildren(this.getChild(node, "children"), "mode");
        for (int i = 0; i < children.size(); i++) {
            this.readModeTree((Element) children.get(i), mode);
        }
        return mode;
    }

    /**
     * Adds one transition per trans element, in file order. A trans condition may name a
     * transition that comes later in the file, so the conditions of triggered transitions are
     * filled in a second pass, once all transitions are in.
     */
    private void readTrans(Element element) {
        Vector transs = this.getChildren(element, "trans");
        Vector triggers = new Vector();
        Vector conditions = new Vector();
        for (int i = 0; i < transs.size(); i++) {
            Element properties = this.getChild((Element) transs.get(i), "properties");
            Element model = this.getChild(properties, "model");
            Element nodeconditions = this.getChild(model, "conditions");

            // Type 1 is timed and 0 is triggered, as the writer writes them.
            MDTransProperty property;
            if (nodeconditions.getAttribute("type").equals("timed")) {
                property = new MDTransProperty(1, new MDTransPropertyTimed(Integer.parseInt(this.getValue(nodeconditions, "lb")),
                        Integer.parseInt(this.getValue(nodeconditions, "ub"))), this.getChild(model, "description").getTextContent());
            } else {
                MDTransPropertyTrigger trigger = new MDTransPropertyTrigger();
                triggers.add(trigger);
                conditions.add(nodeconditions);
                property = new MDTransProperty(0, trigger, this.getChild(model, "description").getTextContent());
            }

            MDTrans trans = new MDTrans(this.c_model.getModeByName(this.getValue(model, "mode1")),
                    this.c_model.getModeByName(this.getValue(model, "mode2")), property);
            MGUIDrawableTrans drawable = new MGUIDrawableTrans();
            Vector knots = this.getChildren(this.getChild(properties, "view"), "knot");
            for (int j = 0; j < knots.size(); j++) {
                drawable.pushKnot(new MGUIDrawableTransKnot(Integer.parseInt(((Element) knots.get(j)).getAttribute("x")),
                        Integer.parseInt(((Element) knots.get(j)).getAttribute("y"))));
            }
            trans.setDrawableComponent(drawable);
            drawable.setTrans(trans);
            this.c_model.getView().getPanel().pushDrawable(drawable);
            this.c_model.addTrans(trans);
        }

        for (int i = 0; i < triggers.size(); i++) {
            Vector items = this.getChildren((Element) conditions.get(i), "condition");
            Element item;
            for (int j = 0; j < items.size(); j++) {
                item = (Element) items.get(j);
                // in is item code 0 and out is 1, on the named mode; trans is 2, on the transition
                // from mode to mode1.
                if (item.getAttribute("type").equals("in")) {
                    ((MDTransPropertyTrigger) triggers.get(i)).addItem(new MDTransPropertyTriggerItem(0, this.c_model.getModeByName(item.getAttribute("mode"))));
                } else if (item.getAttribute("type").equals("out")) {
                    ((MDTransPropertyTrigger) triggers.get(i)).addItem(new MDTransPropertyTriggerItem(1, this.c_model.getModeByName(item.getAttribute("mode"))));
                } else if (item.getAttribute("type").equals("trans")) {
                    ((MDTransPropertyTrigger) triggers.get(i)).addItem(new MDTransPropertyTriggerItem(2,
                            this.c_model.getTransByModeNames(item.getAttribute("mode"), item.getAttribute("mode1"))));
                }
            }
        }
    }

    /**
     * Direct child elements of element named name, in document order; the indenting whitespace
     * between them is skipped.
     */
    private Vector getChildren(Element element, String name) {
        Vector children = new Vector();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name)) {
                children.add(node);
            }
        }
        return children;
    }

    /**
     * First direct child element of element named name.
     */
    private Element getChild(Element element, String name) {
        return (Element) this.getChildren(element, name).get(0);
    }

    /**
     * The value attribute of the child element named name, as the writer stores single values.
     */
    private String getValue(Element element, String name) {
        return this.getChild(element, name).getAttribute("value");
    }
}
