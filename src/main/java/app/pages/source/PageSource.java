/*
 * Declares the two steps of a card source, finding cards and checking each one. It holds no state;
 * subclasses supply both steps.
 */
package app.pages.source;

import androidx.core.util.Consumer;
import api.model.FeedCard;

/**
 * A source of junk cards for the junk executor: {@link #load} finds the cards and passes each to the
 * callback (false when it found nothing to look at), {@link #validate} cleans what a card holds.
 */
public abstract class PageSource {

    public abstract boolean load(Consumer<FeedCard> callback);

    public abstract boolean validate(FeedCard card);
}
