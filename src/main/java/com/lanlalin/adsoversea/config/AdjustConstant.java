package com.lanlalin.adsoversea.config;

/**
 * Each value is an opaque Adjust event token. Only the constant name says which event it reports.
 * Keep values unique, because a shared token would merge two events into one count.
 */
public interface  AdjustConstant {
    //广告展示
    String interstitial_show = "qi9zq9"; //All页面插屏展示
    //广告点击互动
    String interstitial_tap = "73mktm"; //All中插屏点击互动
    // token奖励（大厅快速补充的）
    String rev1_show = "cquroj"; //完成1段奖励
    String rev1_view = "d550i8"; //发起的1段奖励
    String rev1_tap = "oz4epm"; //点击的1段奖励
    // token奖励（大厅商城补充的）
    String rev2_show = "5syjdn"; //完成3段奖励
    String rev2_view = "q7nv6x"; //发起的3段奖励
    String rev2_tap = "ums1di"; //点击的3段奖励
    // token奖励（Online头像补充的）
    String rev3_show = "jaex6a"; //完成1段奖励
    String rev3_tap = "99jjdz"; //点击1段奖励
    String rev3_view1 = "fasrl8"; //发起1段奖励
    /**
     * Groups rev3 to rev6 report the request in two stages, view1 and view2. Groups rev1, rev2,
     * rev7, rev8 and rev9 have a single view.
     */
    String rev3_view2 = "hz0c4s"; //发起2段奖励
    /**
     * Only groups rev3 to rev6 and rev10 to rev15 carry an entry token. The other reward groups
     * have none.
     */
    String rev3_entry = "9qb8qz"; //进入Token补充界面
    // token奖励（Online车辆补充的）
    String rev4_show = "6h2rvj"; //完成1段奖励
    String rev4_tap = "pouzlf"; //点击的1段奖励
    String rev4_view1 = "u1tcyu"; //发起的1段奖励
    String rev4_view2 = "1zj33u"; //发起的2段奖励
    String rev4_entry = "bik4oj"; //点击Token补充广告
    // token奖励（Online试驾补充的）
    String rev5_show = "cr9o9w"; //完成1段奖励
    String rev5_tap = "rg0w6t"; //点击1段奖励
    String rev5_view1 = "e13h2l"; //发起1段奖励
    String rev5_view2 = "luoaa7"; //发起2段奖励
    String rev5_entry = "7b23yu"; //试驾界面点击Token补充
    // token奖励（Online强化补充的）
    String rev6_show = "foemsa"; //完成1段奖励
    String rev6_tap = "zff9hh"; //点击1段奖励
    String rev6_view1 = "o9ispz"; //发起1段奖励
    String rev6_view2 = "9ratmq"; //发起2段奖励
    String rev6_entry = "sxsh9p"; // 强化界面点击Token补充
    // token奖励（组队补充的）
    String rev7_show = "i5hwh5"; //完成1段奖励
    String rev7_view = "rfv3bv"; //发起1段奖励
    String rev7_tap = "j3gskk"; //点击1段奖励
    //商店界面二倍广告
    String rev8_show = "av98bz"; //完成1段激励
    String rev8_view = "tp8nv9"; //发起1段激励
    String rev8_tap = "lrv942"; //点击1段激励
    //初始化事件(SDK初始化成功)
    String SDKInitSucc = "6rlnku"; //SDK初始化成功
    String SDKInitFail = "poh84b"; //SDK初始化失败
    //ins插屏广告触发
    String ins3_trigger = "lvdfjj"; //3插屏广告触发
    String ins4_trigger = "qhcp3j"; //4插屏广告触发
    String ins5_trigger = "ww4kzi"; //5插屏广告触发
    String ins6_trigger = "4mzfuy"; //6插屏广告触发
    //ins插屏广告填充
    String ins3_filled = "hokk72"; //3插屏广告填充
    String ins4_filled = "lwe69s"; //4插屏广告填充
    String ins5_filled = "9vxczy"; //5插屏广告填充
    String ins6_filled = "ifmy22"; //6插屏广告填充
    //ins插屏广告预展开
    String ins1_show = "4e3837"; //1插屏广告预展开
    String ins2_show = "vhfceu"; //2插屏广告预展开
    String ins3_show = "gwx0kr"; //3插屏广告预展开
    String ins4_show = "4lf8yf"; //4插屏广告预展开
    String ins5_show = "8i09a8"; //5插屏广告预展开
    String ins6_show = "33tsiu"; //6插屏广告预展开
    //ins插屏广告开始展示
    String ins1_click = "rtlkmp"; //1插屏广告开始展示
    String ins2_click = "694kkw"; //2插屏广告开始展示
    String ins3_click = "ekx6sq"; //3插屏广告开始展示
    String ins4_click = "imu2nr"; //4插屏广告开始展示
    String ins5_click = "2foymf"; //5插屏广告开始展示
    String ins6_click = "n47v4d"; //6插屏广告开始展示
    //特定插屏广告监测
    String video_filled = "xsmrrt"; //视频广告填充
    String video_show = "8bp4kv"; //视频广告展示
    String video_tap = "ctsegm"; //视频广告点击
    //视频广告状态解除
    String videoshow_close = "i3fu2b";
    //有网视频广告触发
    String video_trigger_network = "3bgacc";
    //无网视频广告触发
    String video_trigger_notnetwork = "3t617c";
    //无状态文案激励广告
    String rev9_show = "4sl87j"; //完成1段奖励
    String rev9_tap = "o0oxbv"; //点击的1段奖励
    String rev9_view = "3bp95m"; //发起的1段奖励
    //有状态文案激励广告
    //左上角文案激励展示Online战斗中
    String rev10_show = "j7zoah"; //完成1段奖励
    String rev10_view1 = "et85dm"; //发起的1段奖励
    String rev10_entry = "6t51kk"; //Online文案激励点击展示
    //右下角文案激励展示Online战斗中
    String rev11_show = "gtd5xk"; //完成1段奖励
    String rev11_view1 = "77oxox"; //发起的1段奖励
    String rev11_entry = "qdriop"; //Online文案激励点击展示
    //居中文案激励展示Online战斗中begin
    String rev12_show = "7sywaw"; //完成1段奖励
    String rev12_view1 = "86z6rj"; //发起的1段奖励
    String rev12_entry = "d8urim"; //Online文案激励点击展示
    //居中文案激励展示Online战斗中After(RII)
    String rev13_show = "t4x9oe"; //完成1段奖励
    String rev13_view1 = "o7uli0"; //发起的1段奖励
    String rev13_entry = "tgcpbl"; //Online文案激励点击展示
    //居中文案激励展示Online战斗中0ver(RIS)
    String rev14_show = "8s6tnc"; //完成1段奖励
    String rev14_view1 = "65jpr2"; //发起的1段奖励
    String rev14_entry = "x4urtk"; //Online文案激励点击展示
    //左上角文案激励展示模式中
    String rev15_show = "vgel2a"; //完成1段奖励
    String rev15_view1 = "byjdfk"; //发起的1段奖励
    String rev15_entry = "wwx4ob"; //Online文案激励点击展示

}
