/*
 * Builds the combination graph (CG) and its companion state graph (SG) for the wrapped model,
 * starting from a root node made from the model's initial global mode. generateGraphs repeatedly
 * takes an unexpanded CG node and has generatePotSucc create one temporary CG/SG node pair per
 * enabled outgoing transition. checkIsomorphic then either folds the node onto another node with
 * the same global mode, discarding those temporaries, or generateActSucc splits them into actual
 * successors, queued for expansion, and unreachable ones. Each CG node is cross-linked with its SG
 * node, and SG edges carry weights taken from transition bounds, which feed the distance checks.
 */
package verf.mdverif;

import java.util.Vector;

import verf.mdverif.cg.MDVerifCG;
import verf.mdverif.cg.MDVerifCGEventSet;
import verf.mdverif.cg.MDVerifCGGlobalMode;
import verf.mdverif.cg.MDVerifCGNode;
import verf.mdverif.cg.MDVerifCGTrans;
import verf.mdverif.graphs.MDVerifSGManager;
import verf.mdverif.model.MDVerifModel;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.model.entities.MDVerifTrans;
import verf.mdverif.model.entities.MDVerifTransCond;
import verf.mdverif.sg.MDVerifSGNode;
import verf.mdverif.sg.MDVerifSGTrans;

/**
 * Generates Combination Graph and State Graph
 */
public class MDVerifGraphGenerator {
    /**
     * Reference to Main object
     */
    private MDVerifMain c_vmain;

    /**
     * Reference to State Graph manager
     */
    private MDVerifSGManager c_sgmanager;

    /**
     * Reference to transformed model
     */
    private MDVerifModel c_model;

    /**
     * Reference to result Combination Graph
     */
    private MDVerifCG c_cg;
    
    /**
     * Value passed to the root CG and SG node constructors; set to 0 on construction and by
     * resetCnt.
     */
    private int c_cnt;
    
    /**
     * Creates an empty instance
     */
    public MDVerifGraphGenerator(){
    }
    
    /**
     * Creates a new instance of Graph Generator
     * @param vmain Reference to Main object
     */
    MDVerifGraphGenerator(MDVerifMain vmain){
        // Copies the main object's SG manager, model and CG once, so the main object must already
        // have its CG set and its model wrapped; MDVerifMain.generateGraphs wraps the model before
        // constructing this generator.
        c_vmain = vmain;
        c_sgmanager = vmain.getSGManager();
        c_model = vmain.getModel();
        c_cg = vmain.getCG();
        c_cnt = 0;
    }
    
    /**
     * reset counter
     */
    public void resetCnt(){
        c_cnt = 0;
    }
    
    /**
     * Starts generator
     */
    void generateGraphs(){
        MDVerifCGGlobalMode gmode;
        MDVerifCGEventSet gevset;
        MDVerifCGNode rnode;
        MDVerifCGNode cgnode;
        MDVerifSGNode sgnode;
        MDVerifSGNode srnode;
        
        // The root's initial event set is kept aside in gevset and handed to every generatePotSucc
        // call, while the root CG node itself is built with a new, empty event set.
        gmode = c_model.getInitRootMode();
        gevset = c_model.getInitRootEVSet();
        MDVerifCGEventSet revset = new MDVerifCGEventSet();
        rnode = new MDVerifCGNode(gmode, revset, c_cnt);
        srnode = new MDVerifSGNode(c_cnt);
        // Root CG and SG nodes are linked both ways; later code moves between the two graphs
        // through getSGNode and getCGReference.
        srnode.setCGReference(rnode);
        rnode.setSGNode(srnode);
        rnode.setTemp(false);
        c_cg.addNode(rnode);
        // The root becomes the SG manager's initial node and, unlike generated successors, is
        // never marked temporary.
        c_sgmanager.putInitialNode(srnode);
        c_cg.repaint();     
        sgnode = srnode;
        cgnode = rnode;
        // Expands at most 350 CG nodes; each pass expands the current node and then asks the CG
        // for the next unexpanded node, ending early once none is left.
        for(int i = 0; i<350; i++){
            generatePotSucc(sgnode, cgnode, gevset);
            // Checked after generatePotSucc because a match deletes the temporaries just created
            // for this node; only without a match are those temporaries sorted into actual and
            // unreachable successors.
            if(!checkIsomorphic(cgnode)){
            generateActSucc();
            }  
            if(i != 350){
                cgnode =  c_cg.getUnexpandedNode();
                if(cgnode == null){
                    return;
                }
                sgnode = cgnode.getSGNode();
            }
        }
    }
    
    /**
     * Method that tries to prove isomorphism
     * @param cgnode Current CGNode
     * @return True if graph is isomorphice on this point
     */
    private boolean checkIsomorphic(MDVerifCGNode cgnode){
        Vector nodes;
        Vector tnodes;
        boolean nullsep;
        MDVerifCGTrans newtrans;
        MDVerifSGTrans newtrans1, newtrans2;
        
        /**
         * Get Nodes with same global mode
         */
        nodes = c_cg.findSameGMode(cgnode);
        // No node shares the global mode, so there is no match.
        if(nodes.size() == 0){
            return false;
        }
        
        // nullsep becomes true when some SG edge of weight 0 that is not a tree edge enters this
        // node's SG node; it loosens the event-set test below.
        nullsep = false;
        Vector trans = c_sgmanager.getAllTrans();
        for(int j = 0; j < trans.size(); j++){
            if((((MDVerifSGTrans)trans.get(j)).getNode2() == cgnode.getSGNode()) && (((MDVerifSGTrans)trans.get(j)).getWeight()==0) && (!((MDVerifSGTrans)trans.get(j)).getTreeEdge())){
                nullsep = true;
            }
        }
        
        /**
         * Remove Nodes with different EV set
         */
        for(int i = 0; i < nodes.size(); i++){
            // A candidate with a different event set is dropped unless nullsep holds and the
            // candidate's event set has count 0; for example, with nullsep true, a candidate with
            // an empty set stays even though this node's set differs. The i-- re-reads the element
            // shifted into slot i by the removal.
            if(!((MDVerifCGNode)nodes.get(i)).getEVSet().equalsTo(cgnode.getEVSet())){
                if(!nullsep || ((MDVerifCGNode)nodes.get(i)).getEVSet().getCount() != 0){
                    nodes.remove(i);
                    i--;
                }
            }
        }
        if(nodes.size() == 0){
            return false;
        }
        
        /**
         * Remove temp nodes
         */
        tnodes = c_cg.getTempNodes();
        // On a match every temporary node, namely the potential successors generatePotSucc just
        // made for this node, is removed from both the CG and the SG manager.
        for(int i = 0; i<tnodes.size(); i++){
            c_cg.removeNode((MDVerifCGNode)tnodes.get(i));
            c_sgmanager.removeNode(((MDVerifCGNode)tnodes.get(i)).getSGNode());
        }
        
        /**
         * Mark current node
         */
        cgnode.setTemp(false);
        cgnode.setUnexpanded(false);
        cgnode.setUnreachable(false);
        cgnode.setIsomorphic(true);
        cgnode.getSGNode().setTemp(false);
        cgnode.getSGNode().setUnreachable(false);
        
        /**
         * Add isomorphic transitions
         */
        newtrans = new MDVerifCGTrans(cgnode, (MDVerifCGNode)nodes.get(0));
        newtrans.setIsomorphic(true);
        c_cg.addTrans(newtrans);
        
        // Only the first remaining candidate is linked; a weight-0 SG edge in each direction ties
        // this SG node to the candidate's, both added under the candidate's SG node.
        newtrans1 = new MDVerifSGTrans(cgnode.getSGNode(),(((MDVerifCGNode)nodes.get(0)).getSGNode()), 0, false, true);     
        newtrans2 = new MDVerifSGTrans(((MDVerifCGNode)nodes.get(0)).getSGNode(), cgnode.getSGNode(), 0, false, true);
        c_sgmanager.addTrans(newtrans1, ((MDVerifCGNode)nodes.get(0)).getSGNode());
        c_sgmanager.addTrans(newtrans2, ((MDVerifCGNode)nodes.get(0)).getSGNode());
        return true;
    }
    
    /**
     * Generates potential succesors for current node
     * @param sgnode Current SG node
     * @param cgnode Current CG node
     * @param gevset Initial event set of the root
     */
    private void generatePotSucc(MDVerifSGNode sgnode, MDVerifCGNode cgnode, MDVerifCGEventSet gevset){
        Vector           gmodes;
        Vector           trans;
        MDVerifCGGlobalMode newgmode;
        MDVerifCGEventSet   newevset;
        MDVerifCGNode       newcgnode;
        MDVerifSGNode     newsgnode;
       
        /**
         * Get out transitions of all marking modes
         */
        gmodes = cgnode.getGlobalMode().getModes();
        
        trans = new Vector();
        cgnode.setUnexpanded(false);

        for(int i = 0; i < gmodes.size(); i++){
            trans.addAll(c_model.getModeOutTransitions((MDVerifMode)gmodes.get(i)));
        }
        
        /**
         * Remove transitions with missing conditions (type 1 = condition transition)
         */
        for(int i = 0; i < trans.size(); i++){
            // A type 1 transition stays only if this node's event set contains every one of its
            // conditions; the first missing one removes it, and i-- compensates for the shift. A
            // type 1 transition with no conditions always stays.
            if(((MDVerifTrans)trans.get(i)).getType() == MDVerifTrans.TYPE_TRIG){
                Vector conditions = ((MDVerifTrans)trans.get(i)).getConditions();
                for(int j=0; j<conditions.size(); j++){
                    if(cgnode.getEVSet().containsCond((MDVerifTransCond)conditions.get(j)) == false){
                        trans.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        
       
        for(int i = 0; i < trans.size(); i++){
            
            /**
             * Compute result global mode and event potential vectors
             */
            newgmode = c_model.computeReach(cgnode.getGlobalMode(), (MDVerifTrans)trans.get(i));
            newevset = c_model.getEVSet((MDVerifTrans)trans.get(i), gevset);
            
            
            /**
             * Create new CG node
             */
            newcgnode = new MDVerifCGNode(newgmode, newevset, false, true);
            newcgnode.setTransition((MDVerifTrans)trans.get(i));
            newcgnode.setTemp(true);
            c_cg.addNode(newcgnode);
            c_cg.addTrans(new MDVerifCGTrans(cgnode, newcgnode));
            
            newsgnode = new MDVerifSGNode();
            newsgnode.setTemp(true);
            newsgnode.setCGReference(newcgnode);
            newcgnode.setSGNode(newsgnode);
            c_sgmanager.addNode(newsgnode, sgnode);
            
            // A type 1 successor gets the flagged edge from the parent plus zero-weight edges in
            // both directions, tying it to its parent, and a non-empty parent event set is merged
            // into the child's.
            if(((MDVerifTrans)trans.get(i)).getType() == MDVerifTrans.TYPE_TRIG){
                c_sgmanager.addTrans(new MDVerifSGTrans(sgnode, newsgnode, 0, true), sgnode);
                c_sgmanager.addTrans(new MDVerifSGTrans(sgnode, newsgnode, 0), sgnode);      
                c_sgmanager.addTrans(new MDVerifSGTrans(newsgnode, sgnode, 0), sgnode);  
                if(sgnode.getCGReference().getEVSet().getCount() != 0){
                    newsgnode.getCGReference().getEVSet().addEvents(sgnode.getCGReference().getEVSet());
                }
            }else{
                // Other transitions take their timing from a reference point the CG picks for the
                // transition; referenced is false when that point is the current node itself.
                MDVerifCGNode cgref = c_cg.getReferencePoint((MDVerifTrans)trans.get(i), cgnode);
                cgref.getGlobalMode().printInfo();
            boolean referenced = true;
            if(cgnode == cgref){
                referenced = false;
            }
                // Bounds become weighted SG edges between the reference node and the child: with
                // lb 2 and ub 5 this adds reference to child with weight 2 and child to reference
                // with weight -5. A lower bound of 0 adds an edge only when the reference is the
                // current node, and an upper bound of Integer.MAX_VALUE adds no back edge.
                if(((MDVerifTrans)trans.get(i)).getLb()>0){
                    c_sgmanager.addTrans(new MDVerifSGTrans(cgref.getSGNode(), newsgnode, ((MDVerifTrans)trans.get(i)).getLb(), false, referenced), sgnode);
                }
                if(((MDVerifTrans)trans.get(i)).getLb()==0 && !referenced){
                    c_sgmanager.addTrans(new MDVerifSGTrans(cgref.getSGNode(), newsgnode, ((MDVerifTrans)trans.get(i)).getLb(), false, referenced), sgnode);
                }
                if(((MDVerifTrans)trans.get(i)).getUb()!=Integer.MAX_VALUE){
                    c_sgmanager.addTrans(new MDVerifSGTrans(newsgnode, cgref.getSGNode(), ((-1)*((MDVerifTrans)trans.get(i)).getUb()), false, referenced), sgnode); 
                }
                // The flagged parent-to-child edge is added whatever the bounds are.
                c_sgmanager.addTrans(new MDVerifSGTrans(sgnode, newsgnode, 0, true), sgnode);
                // Parent events are inherited only when the reference point differs from the
                // current node.
                if(referenced && (sgnode.getCGReference().getEVSet().getCount() != 0)){
                    newsgnode.getCGReference().getEVSet().addEvents(sgnode.getCGReference().getEVSet());
                }
            }
        }
    }
    
    /**
     * Generates actual succesors for current node
     */
    private void generateActSucc(){
        // Every earlier round either removed its temporaries or cleared their flag, so the
        // temporaries found here are exactly the ones made for the node just expanded. A single
        // one becomes an actual successor without any distance check; with none, both branches do
        // nothing.
        Vector  tnodes;
        Vector isactsuc;
        Integer        dist;
        int i, j;
        
        /**
         * Get all temp nodes form CG
         */
        tnodes = c_cg.getTempNodes();
        
        /**
         * If there is only one just unmarkit as temp
         */
        if(tnodes.size() == 1){
            ((MDVerifCGNode)tnodes.get(0)).setTemp(false);
            ((MDVerifCGNode)tnodes.get(0)).setUnexpanded(true);
            ((MDVerifCGNode)tnodes.get(0)).setUnreachable(false);
            ((MDVerifCGNode)tnodes.get(0)).getSGNode().setTemp(false);
            ((MDVerifCGNode)tnodes.get(0)).getSGNode().setUnreachable(false);
        }
        /**
         * Establish graph distance of all potential succesors
         * (nodes with no positive distance from any other potential succesor
         * are actual succesors, the others are unreachable).
         */
        else{
            isactsuc = new Vector();
            for(i = 0; i<tnodes.size(); i++){
                // Each potential successor starts as actual (1) and is demoted to 0 as soon as a
                // positive SG distance leads to it from any other one.
                isactsuc.add(i,1);
                for(j = 0; j<tnodes.size(); j++){
                    if(i == j){
                        continue;
                    }
                    // Example: with temporaries A, B and C, if the distance from A's SG node to
                    // B's is 3 and no positive distance enters A or C, B is marked unreachable
                    // while A and C are queued.
                    dist = c_sgmanager.computeDistance(((MDVerifCGNode)tnodes.get(j)).getSGNode(), ((MDVerifCGNode)tnodes.get(i)).getSGNode());
                    if(dist.intValue() > 0){
                        isactsuc.set(i,0);  
                    }                  
                }    
            }
            /**
             * Unmark all temporary nodes as not temporary 
             */
            for(i = 0; i < isactsuc.size(); i++){
                // Demoted nodes are closed as unreachable and never expanded; the rest are queued
                // through setUnexpanded(true) for the main loop.
                if((Integer)isactsuc.get(i) == 0){
                    ((MDVerifCGNode)tnodes.get(i)).setTemp(false);
                    ((MDVerifCGNode)tnodes.get(i)).setUnexpanded(false);
                    ((MDVerifCGNode)tnodes.get(i)).setUnreachable(true);
                    ((MDVerifCGNode)tnodes.get(i)).getSGNode().setTemp(false);
                    ((MDVerifCGNode)tnodes.get(i)).getSGNode().setUnreachable(true);           
                }
                else{
                    ((MDVerifCGNode)tnodes.get(i)).setTemp(false);
                    ((MDVerifCGNode)tnodes.get(i)).setUnexpanded(true);
                    ((MDVerifCGNode)tnodes.get(i)).setUnreachable(false);
                    ((MDVerifCGNode)tnodes.get(i)).getSGNode().setTemp(false);
                    ((MDVerifCGNode)tnodes.get(i)).getSGNode().setUnreachable(false);
                }
            }
       }
    }
    
}
