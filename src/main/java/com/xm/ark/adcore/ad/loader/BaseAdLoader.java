package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigManager;
import com.xm.ark.adcore.core.CoreContext;

import java.util.List;
import java.util.Observer;

/**
 * <p>加载器的基类，实现竞价以及瀑布流的基本部分</p>
 */
public abstract class BaseAdLoader extends AbstractAdLoader {

    /**
     * 是否开启竞价模式，如果开启，则走竞价算法，反之走原瀑布流策略
     */
    protected boolean bidMode;

    /**
     * 广告位的对象
     */
    protected PositionConfigBean positionConfig;

    protected LoadRequest request;

    public BaseAdLoader(LoadRequest request) {
        super(request);
        this.request = request;
    }

    private int getAdConfigCount(){
        long startTime =System.currentTimeMillis();
        int count= positionConfig.getAdConfig() == null ? 0 : positionConfig.getAdConfig().size();
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return count;}void applyPositionConfig(PositionConfigBean config){long startTime=System.currentTimeMillis();
        positionConfig = config;
        loadAdConfigs();long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}protected LoadRequest createRequest(int priority, boolean biddingMode) {long startTime=System.currentTimeMillis();
        LoadRequest loadRequest = request.copy();
        loadRequest.setPriority(priority);
        loadRequest.setBidEnabled(biddingMode);
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return loadRequest;}protected LoadItemFactory.LoadResult loadItem(final PositionConfigBean.PositionConfigItem configItem, @Nullable final LoadListener observer) {long startTime=System.currentTimeMillis();
        GlobalConfigBean.LoadConfig config = GlobalConfigManager.getInstance().getLoadConfig(getCoreContext());
        LoaderBinder binder = new LoaderBinder(getLoadParams());
        LoadItemFactory.LoadResult result = LoadItemFactory.createResult(createLoadParams(), configItem, config, observer);
        AdLoader adLoader = result.loader;
        if (adLoader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                String message = logTag + result.message;
            }long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return result;}binder.bind(adLoader);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return result;}void setDelay(long delayMs){long startTime=System.currentTimeMillis();
        delayTimer.setDelay(delayMs);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}protected void loadAdConfigs() {long startTime=System.currentTimeMillis();
        if (mode != 1 || getAdConfigCount() == 0) {long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return;}
        BidTracker tracker = CoreContext.isBidTrackingEnabled() ? new BidTracker() : null;
        LoaderChainNode previousLoader = this;
        boolean hasBid = false;
        for (PositionConfigBean.PositionConfigItem config : positionConfig.getAdConfig()) {
            LoadItemFactory.LoadResult loadResult = fetchItem(config, tracker);
            hasBid |= loadResult.hasBid;
            if (loadResult.loader == null) {
                continue;
            }
            int priorityS = config.getPriorityS();
            if (priorityS != previousLoader.getPriority()) {
                BaseAdLoader node;
                LoadRequest loadRequest = createRequest(priorityS, positionConfig.isBidStrategy());
                if (bidMode) {
                    node = new BiddingLoader(loadRequest, positionConfig);
                } else {
                    node = new WaterfallLoader(loadRequest, positionConfig);
                }
                node.setLoadListener(listener);
                node.positionConfig = positionConfig;
                List<Observer> observers = loadTimer != null ? loadTimer.getObservers() : null;
                if (observers != null && observers.size() > 0) {
                    for (Observer observer : observers) {
                        node.addObserver(observer);
                    }
                }
                previousLoader.setNext(node);
                previousLoader = node;
            }
            loadResult.loader.fixBidAlgorithmStatistics(previousLoader.getStatistics());
            previousLoader.attachLoader(loadResult.loader);
        }
        if (hasBid) {
            Toast.makeText(CoreContext.getApplicationContext(), StringDecryptor.decryptText(""), Toast.LENGTH_SHORT).show();
        }long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}protected LoadItemFactory.LoadResult fetchItem(final PositionConfigBean.PositionConfigItem config, LoadListener listener) {long startTime=System.currentTimeMillis();
        LoadItemFactory.LoadResult result = loadItem(config, listener);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return result;}protected LoadItemFactory.LoadParams createLoadParams() {long startTime=System.currentTimeMillis();
        LoadItemFactory.LoadParams params = new LoadItemFactory.LoadParams();
        params.context = context;
        params.bidMode = bidMode;
        params.adSource = adSource;
        params.positionConfig = positionConfig;
        params.strategy = loadStrategy;
        params.delayMs = delayTimer.getDelayMs();
        params.timeoutMs = delayTimer.getTimeoutMs();long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673638L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return params;}}
