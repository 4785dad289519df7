/*
 * Two static helpers for LaTeX command arguments. contentOf turns an argument into a list of
 * nodes, and textOf flattens a node back to its written text by recursing through its children.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Helpers of the LaTeX command handlers. */
public final class MathCommands {
    private MathCommands() {
    }

    /** The nodes an argument stands for: a group's children, or the node itself. */
    public static List contentOf(Node argument) {
        // A null argument gives an empty list, and any node that is not a group gives a
        // one-element list.
        if (argument instanceof GroupNode) {
            return ((GroupNode) argument).children;
        }
        return argument == null ? Collections.emptyList() : Collections.singletonList(argument);
    }

    /** The text of a math node as written ("a b" for a group of a, space, b; the symbol of a symbol; a command's name). */
    public static String textOf(Object node) {
        // The first matching type wins, so the leaf types are checked before the general Node case
        // further down.
        if (node instanceof TextNode) {
            return ((TextNode) node).text;
        }
        if (node instanceof SpaceNode) {
            return " ";
        }
        if (node instanceof SymbolNode) {
            return ((SymbolNode) node).symbol;
        }
        if (node instanceof LiteralNode) {
            return ((LiteralNode) node).text;
        }
        if (node instanceof VariableNode) {
            return ((VariableNode) node).text;
        }
        if (node instanceof OperatorNode) {
            return ((OperatorNode) node).text;
        }
        if (node instanceof CommandNode) {
            return ((CommandNode) node).name;
        }
        // The children's texts are joined with no separator, so spaces come only from SpaceNode
        // children.
        if (node instanceof GroupNode) {
            StringBuilder sb = new StringBuilder();
            for (Node child : ((GroupNode) node).children) {
                sb.append(textOf(child));
            }
            return sb.toString();
        }
        // Any other Node is flattened through children(); a node with no children gives an empty
        // string.
        if (node instanceof Node) {
            StringBuilder sb = new StringBuilder();
            for (Node child : ((Node) node).children()) {
                sb.append(textOf(child));
            }
            return sb.toString();
        }
        // null gives an empty string, and an object that is not a node gives its toString.
        return node == null ? "" : node.toString();
    }
}
