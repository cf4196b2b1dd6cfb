/*
 * Holds a conjunction of LogicElmt terms with its list of variables and keeps a text form in
 * representation. Both constructors make fresh LogicElmt copies, so changes never reach the source
 * object. Renaming methods keep var and the terms in step and draw fresh names from the shared
 * SemanticElmt.varList and counter nVar. plusOperation merges object constants into a new
 * instance, and addTempLogic joins another instance's terms into this one.
 */
package QuavoNia;

import java.util.ArrayList;

/*****************************************************************************
 * File : SemanticLogic.java
 * Description : Logic representation of tree elmt semantic
 ****************************************************************************/

public class SemanticLogic {
    public String representation;
    public ArrayList<LogicElmt> logic;
    public ArrayList<String> var;
    
    public SemanticLogic(SemanticLogic sl){
        this.representation = "";
        this.logic = new ArrayList<LogicElmt>();
        this.var = new ArrayList<String>();
        for(int i=0; i<sl.logic.size(); i++){
            this.logic.add(new LogicElmt(sl.logic.get(i)));
        }
        for(int i=0; i<sl.var.size(); i++){
            this.var.add(sl.var.get(i));
        }
        // With var [X, Y] and terms obj(X,John), agent(Y,X) the text is "?X?Y obj(X,John) ^
        // agent(Y,X)".
        for(int i=0; i<var.size(); i++){
            this.representation += "?" + var.get(i);
        }
        this.representation += " ";
        for(int i=0; i<logic.size()-1; i++){
            this.representation += logic.get(i).rep + " ^ ";
        }
        // An empty logic list makes this index -1 and throws IndexOutOfBoundsException, so at
        // least one term is required.
        this.representation += logic.get(logic.size()-1).rep;
    }
    
    public SemanticLogic(ArrayList<LogicElmt> logic, ArrayList<String> var){
        this.representation = "";
        this.logic = new ArrayList<LogicElmt>();
        this.var = new ArrayList<String>();
        for(int i=0; i<logic.size(); i++){
            this.logic.add(new LogicElmt(logic.get(i)));
        }
        for(int i=0; i<var.size(); i++){
            this.var.add(var.get(i));
        }
        for(int i=0; i<var.size(); i++){
            this.representation += "?" + var.get(i);
        }
        this.representation += " ";
        for(int i=0; i<logic.size()-1; i++){
            this.representation += logic.get(i).rep + " ^ ";
        }
        this.representation += logic.get(logic.size()-1).rep;
    }
    
    public void generateRepresentation(){
        this.representation = "";
        for(int i=0; i<var.size(); i++){
            this.representation += "?" + var.get(i);
        }
        this.representation += " ";
        for(int i=0; i<logic.size()-1; i++){
            this.representation += logic.get(i).rep + " ^ ";
        }
        this.representation += logic.get(logic.size()-1).rep;
    }
    
    public void changePred(int i, String predicate) {
        logic.get(i).changePred(predicate);
        generateRepresentation();
    }
    
    public void changeElmt(int i, int j, String element){
        logic.get(i).changeElmt(j, element);
        generateRepresentation();
    }
    
    /**
     * Renames var[i] to newVar[i] position by position, so newVar must be no longer than var.
     */
    public void changeAllVariable(ArrayList<String> newVar){
        int i,j;
        for(i=0; i<newVar.size(); i++){
            
            /* Check jika variable baru telah ada pada logic */
            
            while(var.contains(newVar.get(i))){
                changeVariable(newVar.get(i));
            }
            
            /* Melakukan perubahan variable pada logic elmt terkait */
            
            String temp = var.get(i);
            var.remove(i);
            var.add(i, newVar.get(i));
            for(j=0; j<logic.size(); j++){
                // In each term only the first matching argument is renamed, elmt[0] before
                // elmt[1].
                if(logic.get(j).elmt[0].equals(temp)){
                    logic.get(j).changeVar(0, newVar.get(i));
                }
                else if(logic.get(j).elmt[1].equals(temp)){
                    logic.get(j).changeVar(1, newVar.get(i));
                }
            }
        }
        generateRepresentation();
    }
    
    /**
     * Variables are added without duplicates, but the LogicElmt objects are shared with sLogic
     * rather than copied.
     */
    void addTempLogic(SemanticLogic sLogic){
        for(int i=0; i<sLogic.var.size(); i++){
            if(!var.contains(sLogic.var.get(i))){
                var.add(sLogic.var.get(i));
            }
        }
        for(int i=0; i<sLogic.logic.size(); i++){
            logic.add(sLogic.logic.get(i));
        }
        generateRepresentation();
    }
    
    /**
     * Gives the variable named variable a fresh name that is not in var and rewrites the terms
     * that used it.
     */
    private void changeVariable(String variable){
            /* Menyimpan nama variable */
        String temp = variable;
            /* Menyimpan lokasi variable pada array of variable */
        int i, temp_t = var.indexOf(variable);
            /* Searching new variable */
        while(var.contains(temp)){
            // Each step takes the next name from varList and advances the static counter, so fresh
            // names are consumed across all instances.
            temp = SemanticElmt.varList[SemanticElmt.nVar];
            SemanticElmt.nVar++;
        }
            /* Mengganti variable pada array of variable dengan newVariable */
        var.remove(temp_t);
        var.add(temp_t, temp);
            /* Mengganti variable pada array of logic element dengan newVariable */
        for(i=0; i<logic.size(); i++){
            if(logic.get(i).elmt[0].equals(variable)){
                logic.get(i).changeVar(0, temp);
            }
            else if(logic.get(i).elmt[1].equals(variable)){
                logic.get(i).changeVar(1, temp);
            }
        }
    }
    
    /**
     * Works on a copy: with this holding object(X,red) and sl holding object(Y,car), the result
     * has object(X,red+car), while this and sl stay unchanged.
     */
    SemanticLogic plusOperation(SemanticLogic sl){
        SemanticLogic semantic = new SemanticLogic(this);
        for(int i=0; i<semantic.logic.size(); i++){
            if(semantic.logic.get(i).pred.equals("object")){
                for(int j=0; j<sl.logic.size(); j++){
                    if(sl.logic.get(j).pred.equals("object")){
                        String tempString = "+" + sl.logic.get(j).elmt[1];
                        String newElmt = semantic.logic.get(i).elmt[1] + tempString;
                        semantic.logic.get(i).changeElmt(1, newElmt);
                    }
                }
            }
        }
        return semantic;
    }
    
    public int getSize(){
        return logic.size();
    }
    
    public String getLexical(int j){
        return logic.get(j).getPredicate();
    }
    
    public int getLexicalStatus(int j){
        return logic.get(j).getStatus();
    }
     
    public String getWord(int j){
        return logic.get(j).getConstant();
    }
    
    public String getVar(int j, int n){
        return logic.get(j).getVar(n);
    }
    
    /**
     * Returns the constant of the first status 1 term whose first argument is var, or "" if none
     * matches.
     */
    public String findSemanticWord(String var){
        String word = "";
        for(int i=0; i<logic.size(); i++){
            if(logic.get(i).elmt[0].equals(var)){
                if(logic.get(i).getStatus()==1){
                    word = logic.get(i).elmt[1];
                    break;
                }
            }
        }
        return word;
    }
    
    /**
     * As above, but the term must also have the given predicate.
     */
    public String findSemanticWord(String pred, String var){
        String word = "";
        for(int i=0; i<logic.size(); i++){
            if(logic.get(i).elmt[0].equals(var)){
                if(logic.get(i).pred.equals(pred)){
                    if(logic.get(i).getStatus()==1){
                    word = logic.get(i).elmt[1];
                    break;
                    }
                }
            }
        }
        return word;
    }
}
