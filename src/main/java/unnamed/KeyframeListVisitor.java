package unnamed;

import java.util.ListIterator;

interface KeyframeListVisitor {
    void visit(ListIterator<Content> listIterator);
}
