package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

interface KeyframeListVisitor {
    void visit(ListIterator<Content> listIterator);
}
