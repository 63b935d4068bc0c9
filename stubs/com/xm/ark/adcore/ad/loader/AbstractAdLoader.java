/*
 * Stand-in for com.xm.ark.adcore.ad.loader.AbstractAdLoader of the ad SDK (no registry serves
 * it): a node of the loader chain, holding the ad source loaders of one priority in a linked
 * list (chainHead: first and last loader) and the node after it. It shows no ads.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public abstract class AbstractAdLoader implements LoaderChainNode {

    protected final Context context;

    protected final int priority;

    protected final int mode;

    protected final String adSource;

    protected final LoadStrategy loadStrategy;

    protected final LoadTimer delayTimer;

    /**
     * The timer of a running load: null until observers wait on this node.
     */
    protected LoadTimer loadTimer;

    protected LoadListener listener;

    protected String logTag;

    protected final StringBuilder logBuilder = new StringBuilder();

    protected final LoaderPair chainHead = new LoaderPair();

    private final LoadRequest loadRequest;

    private final StatisticsAdBean statistics = new StatisticsAdBean();

    private final List<AdLoader> loadQueue = new ArrayList<>();

    private AbstractAdLoader next;

    public AbstractAdLoader(LoadRequest request) {
        loadRequest = request;
        context = request.getContext();
        priority = request.getPriority();
        mode = request.getMode();
        adSource = request.getAdSource();
        loadStrategy = request.getStrategy();
        delayTimer = new LoadTimer(request.getTimeoutMs());
        logTag = getClass().getSimpleName() + "[" + request.getPlacementKey() + "] ";
        statistics.setPlacementKey(request.getPlacementKey());
        statistics.setPriority(priority);
        statistics.setBidMode(request.isBidEnabled());
    }

    /**
     * A node without loaders has nothing to load.
     */
    public boolean isInvalid() {
        return chainHead.firstLoader == null;
    }

    @Override
    public void attachLoader(AdLoader adLoader) {
        if (shouldSkipLoader(adLoader)) {
            return;
        }
        onLoaderAttached(adLoader);
    }

    protected void onLoaderAttached(AdLoader adLoader) {
        addLoader(chainHead, adLoader);
        bindLoader(adLoader);
    }

    /**
     * A loader already in this node's chain is not attached twice.
     */
    protected boolean shouldSkipLoader(AdLoader adLoader) {
        return getLoaders().contains(adLoader);
    }

    /**
     * Activity lifecycle events; the stand-in has no ad views to follow them.
     */
    public void onActivityEvent(Activity activity, int event) {
    }

    /**
     * Appends the loader at the end of the chain; a loader already in it keeps its place.
     */
    protected void addLoader(LoaderPair chain, AdLoader adLoader) {
        for (AdLoader l = chain.firstLoader; l != null; l = l.getNextLoader()) {
            if (l == adLoader) {
                return;
            }
        }
        if (chain.firstLoader == null) {
            chain.firstLoader = adLoader;
        } else {
            chain.secondLoader.setNextLoader(adLoader);
        }
        chain.secondLoader = adLoader;
    }

    /**
     * Puts the loader into the queue of the running load, at its head or its end.
     */
    protected void insertLoader(AdLoader adLoader, boolean atHead) {
        if (atHead) {
            loadQueue.add(0, adLoader);
        } else {
            loadQueue.add(adLoader);
        }
    }

    protected void bindLoader(AdLoader adLoader) {
        new LoaderBinder(getLoadParams()).bind(adLoader);
    }

    public void setLoadListener(LoadListener loadListener) {
        listener = loadListener;
    }

    public void addObserver(Observer observer) {
        if (loadTimer == null) {
            loadTimer = new LoadTimer(delayTimer.getTimeoutMs());
        }
        loadTimer.addObserver(observer);
    }

    protected Context getCoreContext() {
        return context;
    }

    protected LoadRequest getLoadParams() {
        return loadRequest;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setNext(AbstractAdLoader nextLoader) {
        next = nextLoader;
    }

    public AbstractAdLoader getNext() {
        return next;
    }

    @Override
    public StatisticsAdBean getStatistics() {
        return statistics;
    }

    /**
     * The loaders of this node, in chain order.
     */
    public List<AdLoader> getLoaders() {
        List<AdLoader> loaders = new ArrayList<>();
        for (AdLoader l = chainHead.firstLoader; l != null; l = l.getNextLoader()) {
            loaders.add(l);
        }
        return loaders;
    }
}
