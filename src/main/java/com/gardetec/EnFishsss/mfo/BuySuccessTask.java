package com.gardetec.EnFishsss.mfo;

/**
 * Queued onto the GL surface's render thread, so GameFish.BuySuccess runs there and not on the UI
 * thread.
 */
class BuySuccessTask implements Runnable {
    final FishMessageHandler handler;
    private final int itemId;
    private final int count;

    BuySuccessTask(FishMessageHandler handler, int itemId, int count) {
        this.handler = handler;
        this.itemId = itemId;
        this.count = count;
    }

    @Override
    public void run() {
        GameFish.BuySuccess(this.itemId, this.count, this.handler.fish.channelId);
    }
}
