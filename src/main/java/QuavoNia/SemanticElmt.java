package QuavoNia;

/*****************************************************************************
 * File : SemanticElmt.java
 * Description : Fresh variable names handed out for a Semantic Logic
 ****************************************************************************/

public class SemanticElmt {
    static String[] varList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                               "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Static, so every logic form shares it; tests reset it to 0 before relying on it.
     */
    static int nVar = 0;
}
