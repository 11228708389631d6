package verf.mdverif.sg;

/**
 * One queue item in the bounded path search: the node, its depth from the start, and the
 * accumulated transition weight.
 */
public class MDVerifSGNodeBFS {

    // Reference to the node
    private MDVerifSGNode c_node;

    // Level of BFS node
    private Integer c_level;

    // Distance of BFS node
    private Integer c_dist;

    // Reference to the transition
    private MDVerifSGTrans c_trans;

    // Initial constructor
    public MDVerifSGNodeBFS() {
        c_node = null;
        c_level = 0;
        // -2147483647 marks a distance that has not been computed yet; the search replaces it with
        // 0 at the start node.
        c_dist = -2147483647;
        c_trans = null;

    }

    MDVerifSGNodeBFS(MDVerifSGNode node1) {

        // Constructor of bfs node
        c_node = node1;
        c_level = 0;
        c_dist = -2147483647;
        c_trans = null;

    }

    /**
     * Used by the successor lookups to carry the transition, so the search can add its weight.
     */
    MDVerifSGNodeBFS(MDVerifSGNode node1, MDVerifSGTrans trans) {
        c_node = node1;
        c_level = 0;
        c_dist = -2147483647;
        c_trans = trans;

    }

    MDVerifSGNodeBFS(MDVerifSGNode node, int level, int distance) {

        // Node with a given BFS level and distance
        c_node = node;
        c_level = level;
        c_dist = distance;
        // Queue items made by the search carry no transition; only lookup results do.
        c_trans = null;

    }

    public MDVerifSGNode getNode() {
        return c_node;

    }

    // BFS Node level
    public Integer getLevel() {
        return c_level;

    }

    public Integer getDistance() {

        return c_dist;

    }

    public void setNode(MDVerifSGNode node) {
        c_node = node;

    }

    public void setLevel(Integer level) {
        c_level = level;

    }

    public void setDistance(Integer distance) {
        c_dist = distance;

    }

    public MDVerifSGTrans getTrans() {
        return c_trans;

    }

}
