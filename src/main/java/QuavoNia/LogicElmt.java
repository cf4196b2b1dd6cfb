/*
 * A predicate term with exactly two arguments, pred(a,b), plus a cached text form rep. The status
 * given at construction decides whether only the first argument or both count as variables. Every
 * mutator rebuilds rep so the text stays in step with pred and elmt.
 */
package QuavoNia;

/*****************************************************************************
 * File : LogicElmt.java
 * Description : Basic element of First Logic Predicate
 ****************************************************************************/

public class LogicElmt {
    String rep;
    /**
     * Holds one or two names taken from elmt, depending on status.
     */
    String[] var;
    String pred;
    String[] elmt;
    /* Example 
     * pred = obj
     * elmt = (X John) -> elmt[0]=X elmt[1]=John
     * var = (X) -> var[0] = X
     */
    
    public LogicElmt(String pred, String elmt1, String elmt2, int status){
        this.pred = pred;
        this.elmt = new String[2];
        this.elmt[0] = elmt1;
        this.elmt[1] = elmt2;
        /* Status = 1 -> variable + constant ; 
           Status = 2 -> variable + variable */
        if (status==1){
            this.var = new String[1];
            var[0] = elmt1;
        }
        else if(status==2){
            this.var = new String[2];
            var[0] = elmt1;
            var[1] = elmt2;
        }
        rep = this.pred + "(" + elmt[0] + "," + elmt[1] + ")";
    }
    
    LogicElmt(LogicElmt copy){
        this.pred = copy.pred;
        this.elmt = new String[2];
        this.elmt[0] = copy.elmt[0];
        this.elmt[1] = copy.elmt[1];
        // The new var entries are taken from copy.elmt, not copy.var, so only the number of
        // variables is carried over from var.
        if(copy.var.length==1){
            this.var = new String[1];
            var[0] = copy.elmt[0];
        }
        else if(copy.var.length==2){
            this.var = new String[2];
            var[0] = copy.elmt[0];
            var[1] = copy.elmt[1];
        }
        rep = this.pred + "(" + elmt[0] + "," + elmt[1] + ")";
    }
    
    public void generateRepresentation(){
        this.rep = this.pred + "(" + elmt[0] + "," + elmt[1] + ")";
    }
    
    public void changePred(String predicate){
        this.pred = predicate;
        generateRepresentation();
    }
    
    /**
     * Only elmt changes here; var keeps its old entry, unlike changeVar, which updates both.
     */
    void changeElmt(int i, String element){
        /* if i == 0 then elmt is variable ;
           if i == 1 then element could be constant or variable */
        elmt[i] = element;
        generateRepresentation();
    }
    
    void changeVar(int i, String variable){
        var[i] = variable;
        elmt[i] = variable;
        generateRepresentation();
    }
    
    public String getPredicate(){
        return this.pred;
    }
    
    public int getStatus(){
        if(var.length==1){
            return 1;
        }
        else if(var.length==2){
            return 2;
        }
        else{
            return 0;
        }
    }
    
    /**
     * Returns the second argument, which is the constant only for status 1 terms.
     */
    public String getConstant(){
        return elmt[1];
    }
    
    public String getVar(int n){
        return var[n];
    }
}
