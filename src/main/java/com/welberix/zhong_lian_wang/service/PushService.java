package com.welberix.zhong_lian_wang.service;

import cn.jpush.android.service.JCommonService;

/**
 * 推送通道服务
 */
public class PushService extends JCommonService {
}
