package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.template.StringDecryptor;

/**
 * <p>缓存加载器</p>
 */
public class CacheAdLoader extends AbstractAdLoader {

    public CacheAdLoader(LoadRequest request) {
        super(request);String tagPrefix = StringDecryptor.decryptText("");String strategyDesc;if (loadStrategy.isStrategyOne()) {
            strategyDesc = StringDecryptor.decryptText("");
        } else if (loadStrategy.isStrategyTwo()) {
            strategyDesc = StringDecryptor.decryptText("");
        } else if (loadStrategy.isStrategyThree()) {
            strategyDesc = StringDecryptor.decryptText("");
        }else if (loadStrategy.isStrategyFour()){
            strategyDesc = StringDecryptor.decryptText("");
            tagPrefix = StringDecryptor.decryptText("");
        } else {
            strategyDesc = "";
        }this.logTag = tagPrefix + StringDecryptor.decryptText("") +priority+ StringDecryptor.decryptText("")+request.getPlacementKey()+ StringDecryptor.decryptText("")+mode+ StringDecryptor.decryptText("") +strategyDesc+ StringDecryptor.decryptText("");}@Override
    public boolean isInvalid() {
        long startTime =System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return false;}@Override
    protected void onLoaderAttached(AdLoader adLoader) {long startTime=System.currentTimeMillis();
        final String logPrefix = logTag + StringDecryptor.decryptText("");if (loadTimer == null) {
            addLoader(chainHead, adLoader);
        } else {
            logBuilder.append(StringDecryptor.decryptText(""));
            insertLoader(adLoader, false);
            addLoader(chainHead, adLoader);
            bindLoader(adLoader);
        }super.onLoaderAttached(adLoader);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}@Override
    public void attachLoader(AdLoader adLoader) {long startTime=System.currentTimeMillis();
        if (!adLoader.isSupportCache()) {
            final String message = logTag + adLoader + StringDecryptor.decryptText("");long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return;}super.attachLoader(adLoader);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}@Override
    protected boolean shouldSkipLoader(AdLoader adLoader) {long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}return false;}@Override
    public void onActivityEvent(Activity activity, int event) {long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1695811673664L){System.out.println(elapsed+StringDecryptor.decryptText(""));}}}
