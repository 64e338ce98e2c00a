package unnamed;

/**
 * The report queue's callback: ConsumeThread hands each event to the client held here.
 */
public final class InfocQueueCallback implements AsyncQueue.Callback<InfocEvent> {
    public final InfocClient client;

    public InfocQueueCallback(InfocClient client) {
        // Made by InfocClient's constructor, with that client itself.
        this.client = client;
    }
}
