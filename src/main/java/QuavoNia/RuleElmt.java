/*
 * One predicate of a semantic rule, with its variables and a text form built once at construction.
 */
package QuavoNia;

import java.util.ArrayList;

/*********************************************
 * File : RuleElmt.java
 * ------------------
 * def: checking element in Rule of CFG
 *
 * *****************************************/

public class RuleElmt {
    String pred;
    ArrayList<String> var;
    String rep;
    
    /*Constructor*/
    public RuleElmt(){
        var = new ArrayList<String>();
    }
    
    /**
     * The given list is stored as is; rep puts each variable in its own brackets, so pred obj with
     * [X, Y] gives "obj(X)(Y)".
     */
    public RuleElmt(String pred, ArrayList<String> var){
        this.pred = pred;
        this.var = var;
        this.rep = pred;
        for(int i=0; i<var.size(); i++){
            rep = rep + "(" + var.get(i) + ")";
        }
    }
}
