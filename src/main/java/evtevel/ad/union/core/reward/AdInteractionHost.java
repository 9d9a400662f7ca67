package evtevel.ad.union.core.reward;

/** An ad that reports when it is shown and clicked. */
public interface AdInteractionHost {

    interface InteractionListener {
        void onShow();

        void onClick();
    }
}
