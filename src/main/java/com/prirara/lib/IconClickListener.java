package com.prirara.lib;

/**
 * 自身交叉 广告图标图片点击响应类
 */
public interface IconClickListener extends com.prirara.lib.self.IconClickListener{

}
