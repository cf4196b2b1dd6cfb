/*
 * Tests SemanticLogic forms built from terms with a predicate, two arguments and a number. The
 * tests cover the text form, lookups and edits by term index, and renaming variables through the
 * shared fresh-name counter in SemanticElmt. They also cover joining two forms by appending terms
 * or by plusOperation.
 */
package QuavoNia;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/*****************************************************************************
 * File : SemanticLogicTest.java
 * Description : Building, editing and joining first-order logic forms
 ****************************************************************************/

public class SemanticLogicTest {
    static SemanticLogic logic(String vars, LogicElmt... elmts) {
        return new SemanticLogic(new ArrayList<LogicElmt>(Arrays.asList(elmts)),
                new ArrayList<String>(Arrays.asList(vars.split(" "))));
    }

    @Test
    public void buildsAndEditsLogicForm() {
        SemanticLogic sl = logic("X Y", new LogicElmt("name", "X", "John", 1), new LogicElmt("own", "X", "Y", 2));
        // Each variable is listed with a ? prefix, then the terms as pred(arg,arg) joined by " ^
        // ".
        assertEquals("?X?Y name(X,John) ^ own(X,Y)", sl.representation);
        sl.changePred(0, "named");
        sl.changeElmt(0, 1, "Mary");
        assertEquals("?X?Y named(X,Mary) ^ own(X,Y)", sl.representation);
        // Looked up by variable alone, or by predicate and variable, the result is the other
        // argument of the matching term; with predicate own it is the empty string.
        assertEquals("Mary", sl.findSemanticWord("X"));
        assertEquals("Mary", sl.findSemanticWord("named", "X"));
        assertEquals("", sl.findSemanticWord("own", "X"));
        assertEquals(2, sl.getSize());
        assertEquals("own", sl.getLexical(1));
        // The status is the number given when the term was built.
        assertEquals(1, sl.getLexicalStatus(0));
        assertEquals(2, sl.getLexicalStatus(1));
        assertEquals("Mary", sl.getWord(0));
        assertEquals("Y", sl.getVar(1, 1));
    }

    @Test
    public void changesVariablesMovingOneInUseToFreshName() {
        // Fresh names come from a static counter shared by every form, so it is reset to make the
        // handed-out name predictable.
        SemanticElmt.nVar = 0;
        SemanticLogic sl = logic("X A", new LogicElmt("name", "X", "John", 1), new LogicElmt("own", "X", "A", 2));
        // X is renamed to A, which is already in use, so the old A is moved aside first and then
        // renamed to Y, leaving the two variables distinct.
        sl.changeAllVariable(new ArrayList<String>(Arrays.asList("A", "Y")));
        assertEquals("?A?Y name(A,John) ^ own(A,Y)", sl.representation);
    }

    @Test
    public void joinsLogicForms() {
        SemanticLogic sl = logic("X", new LogicElmt("name", "X", "John", 1));
        // X is shared and listed once; only Y is added.
        sl.addTempLogic(logic("X Y", new LogicElmt("own", "X", "Y", 2)));
        assertEquals("?X?Y name(X,John) ^ own(X,Y)", sl.representation);

        SemanticLogic fruit = logic("X Y", new LogicElmt("object", "X", "apple", 1), new LogicElmt("own", "Y", "X", 2));
        SemanticLogic joined = fruit.plusOperation(logic("Z", new LogicElmt("object", "Z", "pear", 1)));
        // The object terms of both forms are merged, joining their words with +.
        assertEquals("apple+pear", joined.getWord(0));
        assertEquals("X", joined.getWord(1));
        // The receiver keeps its own word, so plusOperation builds a new form.
        assertEquals("apple", fruit.getWord(0));
    }
}
