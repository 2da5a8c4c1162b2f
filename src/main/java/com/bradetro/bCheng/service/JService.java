package com.bradetro.bCheng.service;

import cn.jpush.android.service.JCommonService;

/**
 * 继承 JCommonService 的推送服务
 */
public class JService extends JCommonService {
}
