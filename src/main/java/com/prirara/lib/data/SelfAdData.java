/*
 * Holds one self-served ad's text, links and image list, and picks images to show. Most pickers
 * filter img by imgtype and resolve each imgurl against AdSettings.serverDomain. They keep only
 * images the shared ImageLoader already has cached and start loads for the rest, then choose one
 * at random. An empty result gives null, so a later call can succeed once those loads finish.
 * isLoad and isLoadImages only report whether at least one image is cached.
 */
package com.prirara.lib.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.ads.AdSettings;
import app.ads.ImageLoader;
import app.ads.MarketInfo;

public class SelfAdData implements Serializable {

    private static final long serialVersionUID = -2411396001395229608L;
    public String pub_account;
    public String sdesc;
    public String feature;
    public String ldesc;
    public String res;
    public String action;
    public String pkgname;
    public String uri;
    public String name;
    public String title;
    public String icon;
    public MarketInfo market;
    public Integer weight = 1;
    public String iconurl;
    public String weburl;
    public int duration;
    public int coins = 1;
    public long taskStartTime;
    public String pageid;
    public String condition;
    public String tasktype;
    public String page;
    public String offer_title;
    public String offer_ldesc;
    public String offer_sdesc;
    public String appfeature;
    public List<SelfImageInfo> img;
    public boolean isClick;
    public boolean isLoaded = false;
    public String socialid;

    /**
     * Returns a new list, never null, of every image whose imgtype is not "p". This includes
     * images with a null imgtype, because "p".equals(null) is false. A null or empty img gives an
     * empty list.
     */
    private List<SelfImageInfo> getNonPortraitImages(){
        List<SelfImageInfo> imagesOut = new ArrayList<SelfImageInfo>();
        if(img == null || img.size() == 0){
            return imagesOut;
        }
        for(SelfImageInfo info : img){
            if(!"p".equals(info.imgtype)){
                imagesOut.add(info);
            }
        }
        return imagesOut;
    }

    /**
     * Picks uniformly among non-"p" images with no cache check and no load, so the chosen image
     * may not be downloaded yet. It returns null when none qualify. Example: images typed l, p and
     * null give two candidates, and nextInt(2) picks index 0 or 1.
     */
    public SelfImageInfo getRandomOutPortraitImage(){
        List<SelfImageInfo> nonPortraitImages = getNonPortraitImages();
        if(nonPortraitImages.size() == 0){
            return null;
        }
        Random r = new Random();
        int index = r.nextInt(nonPortraitImages.size());
        return nonPortraitImages.get(index);
    }

    /**
     * type must not be null, since type.equals is called on it, while images with a null imgtype
     * are simply skipped. The first call may return null after starting loads for every matching
     * uncached image; a later call can then find the cached copies.
     */
    public SelfImageInfo getRandomImageByType(String type){
        List<SelfImageInfo> images = new ArrayList<SelfImageInfo>();
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                if(type.equals(imgInfo.imgtype)){
                    String url = AdSettings.buildResUrl(AdSettings.serverDomain ,imgInfo.imgurl);
                    if(ImageLoader.getInstance().isCached(url)){
                        images.add(imgInfo);
                    } else {
                        ImageLoader.getInstance().load(url);
                    }
                }
            }
        }
        if(images.size() > 0){
            Random r = new Random();
            int index = r.nextInt(images.size());
            return images.get(index);
        }
        return null;
    }

    /**
     * Works like getRandomImageByType without the type filter: any cached image qualifies, and
     * each uncached one gets a load started.
     */
    public SelfImageInfo getRandomImage(){
        List<SelfImageInfo> images = new ArrayList<SelfImageInfo>();
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                String url = AdSettings.buildResUrl(AdSettings.serverDomain ,imgInfo.imgurl);
                if(ImageLoader.getInstance().isCached(url)){
                    images.add(imgInfo);
                } else {
                    ImageLoader.getInstance().load(url);
                }
            }
        }
        if(images.size() > 0){
            Random r = new Random();
            int index = r.nextInt(images.size());
            return images.get(index);
        }
        return null;
    }

    /**
     * Stops at the first cached image and starts no loads itself, so it stays false until some
     * other call has fetched an image.
     */
    public boolean isLoadImages(){
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                String url = AdSettings.buildResUrl(AdSettings.serverDomain, imgInfo.imgurl);
                if(ImageLoader.getInstance().isCached(url)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other pickers, this one adds every "l" image whether cached or not, only starting
     * a load for the uncached ones. The returned image may therefore still be downloading.
     */
    public SelfImageInfo getRandomImageByNative(){
        List<SelfImageInfo> images = new ArrayList<SelfImageInfo>();
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                if("l".equals(imgInfo.imgtype)){
                    String url = AdSettings.buildResUrl(AdSettings.serverDomain , imgInfo.imgurl);
                    if(!ImageLoader.getInstance().isCached(url)){
                        ImageLoader.getInstance().load(url);
                    }
                    images.add(imgInfo);
                }
            }
        }
        if(images.size() > 0){
            Random r = new Random();
            int index = r.nextInt(images.size());
            return images.get(index);
        }
        return null;
    }


    /**
     * Same selection as getRandomImage: every image type is eligible, but only cached ones are
     * returned.
     */
    public SelfImageInfo getRandomImageByExit(){
        List<SelfImageInfo> images = new ArrayList<SelfImageInfo>();
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                String url = AdSettings.buildResUrl(AdSettings.serverDomain,imgInfo.imgurl);
                if(ImageLoader.getInstance().isCached(url)){
                    images.add(imgInfo);
                } else {
                    ImageLoader.getInstance().load(url);
                }
            }
        }
        if(images.size() > 0){
            Random r = new Random();
            int index = r.nextInt(images.size());
            return images.get(index);
        }
        return null;
    }


    /**
     * Same check as isLoadImages: true at the first cached image, with no loads started.
     */
    public boolean isLoad(){
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                String url = AdSettings.buildResUrl(AdSettings.serverDomain,imgInfo.imgurl);
                if(ImageLoader.getInstance().isCached(url)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Equivalent to getRandomImageByType("l"), returning only cached landscape-typed images.
     */
    public SelfImageInfo getLandscapeImage(){
        List<SelfImageInfo> images = new ArrayList<SelfImageInfo>();
        if(img != null && img.size() > 0){
            for(SelfImageInfo imgInfo : img){
                if("l".equals(imgInfo.imgtype)){
                    String url = AdSettings.buildResUrl(AdSettings.serverDomain,imgInfo.imgurl);
                    if(ImageLoader.getInstance().isCached(url)){
                        images.add(imgInfo);
                    } else {
                        ImageLoader.getInstance().load(url);
                    }
                }
            }
        }
        if(images.size() > 0){
            Random r = new Random();
            int index = r.nextInt(images.size());
            return images.get(index);
        } else {
            return null;
        }
    }

    public String getIconUrl(){
        if(TextUtils.isEmpty(icon)){
            return icon;
        } else {
            // relative icon paths are resolved against the resource server
            if(icon.indexOf("http://") == -1 && icon.indexOf("https://") == -1){
                return AdSettings.buildResUrl(AdSettings.serverDomain,icon);
            }
            return icon;
        }
    }

    /**
     * Shows only name and pkgname, printing "null" for a missing value.
     */
    @Override
    public String toString() {
        return new StringBuffer().append("[name]=").append(name).append(" [pkgname]=").append(pkgname).toString();
    }
}
