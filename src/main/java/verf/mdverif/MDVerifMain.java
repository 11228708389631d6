/*
 * Holds the model wrapper, the transformed model, the CG shown in the pane, the SG manager and the
 * graph generator for the verification tool. startGenerateGraphs fires an EventReceiveModel
 * through the EventDispatcher, and a model delivered with a SendModel event reaches
 * receiveMDDesign, which resets both graphs, wraps the model and runs a new generator. setCG must
 * be called before any run, since generateGraphs reinitialises the CG first.
 */
package verf.mdverif;

import java.util.EventObject;

import javax.swing.JPanel;

import verf.events.dispatcher.EventDispatcher;
import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.events.EventReceiveModel;
import verf.mddesigner.gui.mvc.model.events.EventSendModel;
import verf.mdverif.cg.MDVerifCG;
import verf.mdverif.graphs.MDVerifSGManager;
import verf.mdverif.model.MDVerifModel;

/**
 * Main class of the verification tool
 * 
 */

public class MDVerifMain {
    /**
     * Reference to wraper used for wrapping MDDesigner model
     */
    private MDVerifRepWraper       c_wraper;
    
    /**
     * Reference to transformed model
     */
    private MDVerifModel c_model;
    
    /**
     * Reference to resulting CG
     */
    private MDVerifCG       c_cg;
    
    /**
     * Reference to SG manager
     */
    private MDVerifSGManager    c_sgmanager;
    
    /*
     * Reference to main panel
     */
    private JPanel          c_tool;
    
    /**
     * Graph generator
     */
    private MDVerifGraphGenerator   c_ggen;
    
    /**
     * MDDesigner model
     */
    private MModel c_desmodel;
    
    /**
     * Creates an instance and sets values to params
     * @param tool Reference to parent MDVerifPane object
     */
    public MDVerifMain(MDVerifPane tool){
        c_wraper = new MDVerifRepWraper();

        c_sgmanager = new MDVerifSGManager(tool.getGraphTPane());
 
        c_tool = tool;
        c_ggen = null;
        c_desmodel = null;
        
        // The dispatcher is given the handler by name, so this string must follow receiveMDDesign
        // if that method is renamed.
        EventDispatcher.getInstance().addActionHandler(this, "receiveMDDesign", "SendModel");
    }
    
    /**
     * CG setter
     * @param cg Reference to result CG
     */
    void setCG(MDVerifCG cg){
        c_cg = cg;
    }
    
    /**
     * SGmanager getter
     * @return Reference to SG manager
     */
    public MDVerifSGManager getSGManager(){
        return c_sgmanager;
    }
    
    /**
     * Model getter
     * @return Reference to transformed model
     */
    public MDVerifModel getModel(){
        return c_model;
    }
    
    /**
     * CG getter
     * @return Reference to CG
     */
    public MDVerifCG getCG(){
        return c_cg;
    }
    
    /**
     * Starts the transformation
     */
    void startGenerateGraphs(){
        EventDispatcher.getInstance().actionPerformed(new EventReceiveModel(this));
    }
    
     /**
     * Helper method for graph generation
     * @param model MDDesigner model (reference will be transfered to c_desmodel)
     */
    void generateGraphs(MModel model){
        // Both graphs are cleared and a fresh wrapper built before wrapping; c_model must be set
        // before the generator is constructed, because its constructor copies the model, CG and SG
        // manager from this object.
        c_cg.reinit();
        c_wraper = new MDVerifRepWraper();
        c_sgmanager.reinit();
        c_model = c_wraper.wrap(model);
        c_desmodel = model;
        c_ggen = new MDVerifGraphGenerator(this);
        c_ggen.generateGraphs();  
    }


    public void receiveMDDesign(EventObject e){
        // The event is cast to EventSendModel, so only such events may be routed here.
        MModel model = ((EventSendModel) e).getModel();
        generateGraphs(model);
    }  
    
    public MModel getDesModel(){
        return c_desmodel;
    }
}
