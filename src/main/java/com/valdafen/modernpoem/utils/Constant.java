/*
 * Shared constants: four intent action strings, and a palette of named color themes. The names and
 * colors arrays are laid out side by side, with each colors row commented with the name at the
 * same position in names. Code that picks a theme by index relies on that pairing, so the two
 * arrays must be edited together, at the same position, or every later index will point to the
 * wrong name or color row. Each colors row holds four ARGB ints, in the order given by the comment
 * on the first row. The first entry in each array is the default theme, and it is the only row
 * that sets its own text, secondary and shadow colors.
 */
package com.valdafen.modernpoem.utils;

/**
 * 常量类
 */

public class Constant {

    /**
     * The string value is what identifies the action. Code that sets or compares this action only
     * matches when both sides use this constant and not a retyped literal.
     */
    public static final String INTENT_ACTION_REGISTER = "REGISTER_APP";
    /**
     * This is a separate action string from register. Keeping the four values distinct lets one
     * receiver tell the flows apart by comparing the action.
     */
    public static final String INTENT_ACTION_RESTPASW = "RESET_PASSWORD";
    /**
     * The action string for the bind-phone flow. It must stay different from the other three
     * values.
     */
    public static final String INTENT_ACTION_BINDPHONE = "BIND_PHONE_NUM";
    /**
     * The action string for the change-phone flow. Changing the text changes the tag that every
     * matching comparison uses.
     */
    public static final String INTENT_ACTION_CHGPHONE = "CHANGE_PHONE_NUM";


    /**
     * 颜色的名字
     */
    public static final String[] names = {
            "默认",
            "撫子",
            "紅梅",
            "蘇芳",
            "退紅",
            "一斥染",
            "桑染",
            "桃",
            "苺",
            "薄紅",
            "今様",
            "中紅",
            "桜",
            "梅鼠",
            "韓紅花",
            "燕脂",
            "紅",
            "鴇",
            "長春",
            "深緋",
            "桜鼠",
            "甚三紅",
            "小豆",
            "蘇芳香",
            "赤紅",
            "真朱",
            "灰桜",
            "栗梅",
            "海老茶",
            "銀朱",
            "黒鳶",
            "紅鳶",
            "曙",
            "紅樺",
            "清水器",
            "珊瑚朱",
            "紅檜皮",
            "猩猩緋",
            "鉛丹",
            "芝翫茶",
            "檜皮",
            "柿渋",
            "緋",
            "鳶",
            "紅緋",
            "栗皮茶",
            "弁柄",
            "照柿",
            "江戸茶",
            "洗朱",
            "百塩茶",
            "唐茶",
            "时空茶",
            "黄丹",
            "纁",
            "遠州茶",
            "樺茶",
            "焦茶",
            "赤香",
            "雀茶",
            "宍",
            "宗伝唐茶",
            "樺",
            "深支子",
            "胡桃",
            "代赭",
            "洗柿",
            "黄櫨染",
            "赤朽葉",
            "礪茶",
            "赤白橡",
            "煎茶",
            "萱草",
            "洒落柿",
            "紅鬱金",
            "梅染",
            "枇杷茶",
            "丁子茶",
            "憲法染",
            "琥珀",
            "薄柿",
            "伽羅",
            "丁子染",
            "柴染",
            "朽葉",
            "金茶",
            "狐",
            "煤竹",
            "薄香",
            "砥粉",
            "銀煤竹",
            "黄土",
            "白茶",
            "媚茶",
            "黄唐茶",
            "山吹",
            "山吹茶",
            "櫨染",
            "桑茶",
            "玉子",
            "白橡",
            "黄橡",
            "玉蜀黍",
            "花葉",
            "生壁",
            "鳥の子",
            "浅黄",
            "黄朽葉",
            "梔子",
            "籐黄",
            "鬱金",
            "芥子",
            "肥後煤竹",
            "利休白茶",
            "灰汁",
            "利休茶",
            "路考茶",
            "菜種油",
            "鶯茶",
            "黄海松茶",
            "海松茶",
            "刈安",
            "菜の花",
            "黄蘗",
            "蒸栗",
            "青朽葉",
            "女郎花",
            "鶸茶",
            "鶸",
            "鶯",
            "柳茶",
            "苔",
            "麹塵",
            "璃寛茶",
            "藍媚茶",
            "海松",
            "千歳茶",
            "梅幸茶",
            "鶸萌黄",
            "柳染",
            "裏柳",
            "岩井茶",
            "萌黄",
            "苗",
            "柳煤竹",
            "松葉",
            "青丹",
            "薄青",
            "柳鼠",
            "常磐",
            "若竹",
            "千歳緑",
            "緑",
            "白緑",
            "老竹",
            "木賊",
            "御納戸茶",
            "緑青",
            "錆青磁",
            "青竹",
            "天鹅绒",
            "虫襖",
            "藍海松茶",
            "沈香茶",
            "青緑",
            "青磁",
            "鉄",
            "水浅葱",
            "青碧",
            "錆鉄御納戸",
            "高麗納戸",
            "白群",
            "御召茶",
            "瓶覗",
            "深川鼠",
            "錆浅葱",
            "水",
            "浅葱",
            "御納戸",
            "藍",
            "新橋",
            "錆御納戸",
            "鉄御納戸",
            "花浅葱",
            "藍鼠",
            "舛花",
            "空",
            "熨斗目花",
            "千草",
            "御召御納戸",
            "縹",
            "勿忘草",
            "群青",
            "露草",
            "黒橡",
            "紺",
            "褐",
            "瑠璃",
            "瑠璃紺",
            "紅碧",
            "藤鼠",
            "鉄紺",
            "紺青",
            "紅掛花",
            "紺桔梗",
            "藤",
            "二藍",
            "楝",
            "藤紫",
            "桔梗",
            "紫苑",
            "滅紫",
            "薄",
            "半",
            "江戸紫",
            "紫紺",
            "深紫",
            "菫",
            "紫",
            "菖蒲",
            "藤煤竹",
            "紅藤",
            "黒紅",
            "茄子紺",
            "葡萄鼠",
            "鳩羽鼠",
            "杜若",
            "蒲葡",
            "牡丹",
            "梅紫",
            "似紫",
            "躑躅",
            "紫鳶",
            "銀鼠",
            "鉛",
            "灰",
            "素鼠",
            "利休鼠",
            "鈍",
            "青鈍",
            "溝鼠",
            "紅消鼠",
            "藍墨茶",
            "檳榔子染",
            "消炭",
            "墨",
            "黒",
            "呂"
    };
    /**
     * 颜色表
     */

    public static final int[][] colors = {
            { 0xffffffff, 0xff000000, 0xff999999, 0xff222222 }, // 底色，字色，次色，阴影色
            { 0xffdc9fb4, 0xffffffff, 0xffffffff, 0xffffffff }, // 撫子
            { 0xffe16b8c, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅梅
            { 0xff8e354a, 0xffffffff, 0xffffffff, 0xffffffff }, // 蘇芳
            { 0xfff8c3cd, 0xffffffff, 0xffffffff, 0xffffffff }, // 退紅
            { 0xfff4a7b9, 0xffffffff, 0xffffffff, 0xffffffff }, // 一斥染
            { 0xff64363c, 0xffffffff, 0xffffffff, 0xffffffff }, // 桑染
            { 0xfff596aa, 0xffffffff, 0xffffffff, 0xffffffff }, // 桃
            { 0xffb5495b, 0xffffffff, 0xffffffff, 0xffffffff }, // 苺
            { 0xffe87a90, 0xffffffff, 0xffffffff, 0xffffffff }, // 薄紅
            { 0xffd05a6e, 0xffffffff, 0xffffffff, 0xffffffff }, // 今様
            { 0xffdb4d6d, 0xffffffff, 0xffffffff, 0xffffffff }, // 中紅
            { 0xfffedfe1, 0xffffffff, 0xffffffff, 0xffffffff }, // 桜
            { 0xff9e7a7a, 0xffffffff, 0xffffffff, 0xffffffff }, // 梅鼠
            { 0xffd0104c, 0xffffffff, 0xffffffff, 0xffffffff }, // 韓紅花
            { 0xff9f353a, 0xffffffff, 0xffffffff, 0xffffffff }, // 燕脂
            { 0xffcb1b45, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅
            { 0xffeea9a9, 0xffffffff, 0xffffffff, 0xffffffff }, // 鴇
            { 0xffbf6766, 0xffffffff, 0xffffffff, 0xffffffff }, // 長春
            { 0xff86473f, 0xffffffff, 0xffffffff, 0xffffffff }, // 深緋
            { 0xffb19693, 0xffffffff, 0xffffffff, 0xffffffff }, // 桜鼠
            { 0xffeb7a77, 0xffffffff, 0xffffffff, 0xffffffff }, // 甚三紅
            { 0xff954a45, 0xffffffff, 0xffffffff, 0xffffffff }, // 小豆
            { 0xffa96360, 0xffffffff, 0xffffffff, 0xffffffff }, // 蘇芳香
            { 0xffcb4042, 0xffffffff, 0xffffffff, 0xffffffff }, // 赤紅
            { 0xffab3b3a, 0xffffffff, 0xffffffff, 0xffffffff }, // 真朱
            { 0xffd7c4bb, 0xffffffff, 0xffffffff, 0xffffffff }, // 灰桜
            { 0xff904840, 0xffffffff, 0xffffffff, 0xffffffff }, // 栗梅
            { 0xff734338, 0xffffffff, 0xffffffff, 0xffffffff }, // 海老茶
            { 0xffc73e3a, 0xffffffff, 0xffffffff, 0xffffffff }, // 銀朱
            { 0xff554236, 0xffffffff, 0xffffffff, 0xffffffff }, // 黒鳶
            { 0xff994639, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅鳶
            { 0xfff19483, 0xffffffff, 0xffffffff, 0xffffffff }, // 曙
            { 0xffb54434, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅樺
            { 0xffb9887d, 0xffffffff, 0xffffffff, 0xffffffff }, // 清水器
            { 0xfff17c67, 0xffffffff, 0xffffffff, 0xffffffff }, // 珊瑚朱
            { 0xff884c3a, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅檜皮
            { 0xffe83015, 0xffffffff, 0xffffffff, 0xffffffff }, // 猩猩緋
            { 0xffd75455, 0xffffffff, 0xffffffff, 0xffffffff }, // 鉛丹
            { 0xffb55d4c, 0xffffffff, 0xffffffff, 0xffffffff }, // 芝翫茶
            { 0xff854836, 0xffffffff, 0xffffffff, 0xffffffff }, // 檜皮
            { 0xffa35e47, 0xffffffff, 0xffffffff, 0xffffffff }, // 柿渋
            { 0xffcc543a, 0xffffffff, 0xffffffff, 0xffffffff }, // 緋
            { 0xff724832, 0xffffffff, 0xffffffff, 0xffffffff }, // 鳶
            { 0xfff75c2f, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅緋
            { 0xff6a4028, 0xffffffff, 0xffffffff, 0xffffffff }, // 栗皮茶
            { 0xff9a5034, 0xffffffff, 0xffffffff, 0xffffffff }, // 弁柄
            { 0xffc46243, 0xffffffff, 0xffffffff, 0xffffffff }, // 照柿
            { 0xffaf5f3c, 0xffffffff, 0xffffffff, 0xffffffff }, // 江戸茶
            { 0xfffb966e, 0xffffffff, 0xffffffff, 0xffffffff }, // 洗朱
            { 0xff724938, 0xffffffff, 0xffffffff, 0xffffffff }, // 百塩茶
            { 0xffb47157, 0xffffffff, 0xffffffff, 0xffffffff }, // 唐茶
            { 0xffdb8e71, 0xffffffff, 0xffffffff, 0xffffffff }, // 时空茶
            { 0xfff05e1c, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄丹
            { 0xffed784a, 0xffffffff, 0xffffffff, 0xffffffff }, // 纁
            { 0xffca7853, 0xffffffff, 0xffffffff, 0xffffffff }, // 遠州茶
            { 0xffb35c37, 0xffffffff, 0xffffffff, 0xffffffff }, // 樺茶
            { 0xff563f2e, 0xffffffff, 0xffffffff, 0xffffffff }, // 焦茶
            { 0xffe3916e, 0xffffffff, 0xffffffff, 0xffffffff }, // 赤香
            { 0xff8f5a3c, 0xffffffff, 0xffffffff, 0xffffffff }, // 雀茶
            { 0xfff0a986, 0xffffffff, 0xffffffff, 0xffffffff }, // 宍
            { 0xffa0674b, 0xffffffff, 0xffffffff, 0xffffffff }, // 宗伝唐茶
            { 0xffc1693c, 0xffffffff, 0xffffffff, 0xffffffff }, // 樺
            { 0xfffb9966, 0xffffffff, 0xffffffff, 0xffffffff }, // 深支子
            { 0xff947a6d, 0xffffffff, 0xffffffff, 0xffffffff }, // 胡桃
            { 0xffa36336, 0xffffffff, 0xffffffff, 0xffffffff }, // 代赭
            { 0xffe79460, 0xffffffff, 0xffffffff, 0xffffffff }, // 洗柿
            { 0xff7d532c, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄櫨染
            { 0xffc78550, 0xffffffff, 0xffffffff, 0xffffffff }, // 赤朽葉
            { 0xff985f2a, 0xffffffff, 0xffffffff, 0xffffffff }, // 礪茶
            { 0xffe1a679, 0xffffffff, 0xffffffff, 0xffffffff }, // 赤白橡
            { 0xff855b32, 0xffffffff, 0xffffffff, 0xffffffff }, // 煎茶
            { 0xfffc9f4d, 0xffffffff, 0xffffffff, 0xffffffff }, // 萱草
            { 0xffffba84, 0xffffffff, 0xffffffff, 0xffffffff }, // 洒落柿
            { 0xffe98b2a, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅鬱金
            { 0xffe9a368, 0xffffffff, 0xffffffff, 0xffffffff }, // 梅染
            { 0xffb17844, 0xffffffff, 0xffffffff, 0xffffffff }, // 枇杷茶
            { 0xff96632e, 0xffffffff, 0xffffffff, 0xffffffff }, // 丁子茶
            { 0xff43341b, 0xffffffff, 0xffffffff, 0xffffffff }, // 憲法染
            { 0xffca7a2c, 0xffffffff, 0xffffffff, 0xffffffff }, // 琥珀
            { 0xffecb88a, 0xffffffff, 0xffffffff, 0xffffffff }, // 薄柿
            { 0xffecb88a, 0xffffffff, 0xffffffff, 0xffffffff }, // 伽羅
            { 0xffb07736, 0xffffffff, 0xffffffff, 0xffffffff }, // 丁子染
            { 0xff967249, 0xffffffff, 0xffffffff, 0xffffffff }, // 柴染
            { 0xffe2943b, 0xffffffff, 0xffffffff, 0xffffffff }, // 朽葉
            { 0xffc7802d, 0xffffffff, 0xffffffff, 0xffffffff }, // 金茶
            { 0xff9b6e23, 0xffffffff, 0xffffffff, 0xffffffff }, // 狐
            { 0xff6e552f, 0xffffffff, 0xffffffff, 0xffffffff }, // 煤竹
            { 0xffebb471, 0xffffffff, 0xffffffff, 0xffffffff }, // 薄香
            { 0xffd7b98e, 0xffffffff, 0xffffffff, 0xffffffff }, // 砥粉
            { 0xff82663a, 0xffffffff, 0xffffffff, 0xffffffff }, // 銀煤竹
            { 0xffb68e55, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄土
            { 0xffbc9f77, 0xffffffff, 0xffffffff, 0xffffffff }, // 白茶
            { 0xff876633, 0xffffffff, 0xffffffff, 0xffffffff }, // 媚茶
            { 0xffc18a26, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄唐茶
            { 0xffffb11b, 0xffffffff, 0xffffffff, 0xffffffff }, // 山吹
            { 0xffd19826, 0xffffffff, 0xffffffff, 0xffffffff }, // 山吹茶
            { 0xffdda52d, 0xffffffff, 0xffffffff, 0xffffffff }, // 櫨染
            { 0xffc99833, 0xffffffff, 0xffffffff, 0xffffffff }, // 桑茶
            { 0xfff9bf45, 0xffffffff, 0xffffffff, 0xffffffff }, // 玉子
            { 0xffdcb879, 0xffffffff, 0xffffffff, 0xffffffff }, // 白橡
            { 0xffba9132, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄橡
            { 0xffe8b647, 0xffffffff, 0xffffffff, 0xffffffff }, // 玉蜀黍
            { 0xfff7c242, 0xffffffff, 0xffffffff, 0xffffffff }, // 花葉
            { 0xff7d6c46, 0xffffffff, 0xffffffff, 0xffffffff }, // 生壁
            { 0xffdac9a6, 0xffffffff, 0xffffffff, 0xffffffff }, // 鳥の子
            { 0xfffad689, 0xffffffff, 0xffffffff, 0xffffffff }, // 浅黄
            { 0xffd9ab42, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄朽葉
            { 0xfff6c555, 0xffffffff, 0xffffffff, 0xffffffff }, // 梔子
            { 0xffffc408, 0xffffffff, 0xffffffff, 0xffffffff }, // 籐黄
            { 0xffefbb24, 0xffffffff, 0xffffffff, 0xffffffff }, // 鬱金
            { 0xffcaad5f, 0xffffffff, 0xffffffff, 0xffffffff }, // 芥子
            { 0xff8d742a, 0xffffffff, 0xffffffff, 0xffffffff }, // 肥後煤竹
            { 0xffb4a582, 0xffffffff, 0xffffffff, 0xffffffff }, // 利休白茶
            { 0xff877f6c, 0xffffffff, 0xffffffff, 0xffffffff }, // 灰汁
            { 0xff897d55, 0xffffffff, 0xffffffff, 0xffffffff }, // 利休茶
            { 0xff74673e, 0xffffffff, 0xffffffff, 0xffffffff }, // 路考茶
            { 0xffa28c37, 0xffffffff, 0xffffffff, 0xffffffff }, // 菜種油
            { 0xff6c6024, 0xffffffff, 0xffffffff, 0xffffffff }, // 鶯茶
            { 0xff867835, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄海松茶
            { 0xff62592c, 0xffffffff, 0xffffffff, 0xffffffff }, // 海松茶
            { 0xffe9cd4c, 0xffffffff, 0xffffffff, 0xffffffff }, // 刈安
            { 0xfff7d94c, 0xffffffff, 0xffffffff, 0xffffffff }, // 菜の花
            { 0xfffbe251, 0xffffffff, 0xffffffff, 0xffffffff }, // 黄蘗
            { 0xffd9cd90, 0xffffffff, 0xffffffff, 0xffffffff }, // 蒸栗
            { 0xffada142, 0xffffffff, 0xffffffff, 0xffffffff }, // 青朽葉
            { 0xffddd23b, 0xffffffff, 0xffffffff, 0xffffffff }, // 女郎花
            { 0xffa5a051, 0xffffffff, 0xffffffff, 0xffffffff }, // 鶸茶
            { 0xffbec23f, 0xffffffff, 0xffffffff, 0xffffffff }, // 鶸
            { 0xff6c6a2d, 0xffffffff, 0xffffffff, 0xffffffff }, // 鶯
            { 0xff939650, 0xffffffff, 0xffffffff, 0xffffffff }, // 柳茶
            { 0xff838a2d, 0xffffffff, 0xffffffff, 0xffffffff }, // 苔
            { 0xffb1b479, 0xffffffff, 0xffffffff, 0xffffffff }, // 麹塵
            { 0xff616138, 0xffffffff, 0xffffffff, 0xffffffff }, // 璃寛茶
            { 0xff4b4e2a, 0xffffffff, 0xffffffff, 0xffffffff }, // 藍媚茶
            { 0xff5b622e, 0xffffffff, 0xffffffff, 0xffffffff }, // 海松
            { 0xff4d5139, 0xffffffff, 0xffffffff, 0xffffffff }, // 千歳茶
            { 0xff89916b, 0xffffffff, 0xffffffff, 0xffffffff }, // 梅幸茶
            { 0xff90b44b, 0xffffffff, 0xffffffff, 0xffffffff }, // 鶸萌黄
            { 0xff91ad70, 0xffffffff, 0xffffffff, 0xffffffff }, // 柳染
            { 0xffb5caa0, 0xffffffff, 0xffffffff, 0xffffffff }, // 裏柳
            { 0xff646a58, 0xffffffff, 0xffffffff, 0xffffffff }, // 岩井茶
            { 0xff7ba23f, 0xffffffff, 0xffffffff, 0xffffffff }, // 萌黄
            { 0xff86c166, 0xffffffff, 0xffffffff, 0xffffffff }, // 苗
            { 0xff4a593d, 0xffffffff, 0xffffffff, 0xffffffff }, // 柳煤竹
            { 0xff42602d, 0xffffffff, 0xffffffff, 0xffffffff }, // 松葉
            { 0xff516e41, 0xffffffff, 0xffffffff, 0xffffffff }, // 青丹
            { 0xff91b493, 0xffffffff, 0xffffffff, 0xffffffff }, // 薄青
            { 0xff808f7c, 0xffffffff, 0xffffffff, 0xffffffff }, // 柳鼠
            { 0xff1b813e, 0xffffffff, 0xffffffff, 0xffffffff }, // 常磐
            { 0xff5dac81, 0xffffffff, 0xffffffff, 0xffffffff }, // 若竹
            { 0xff36563c, 0xffffffff, 0xffffffff, 0xffffffff }, // 千歳緑
            { 0xff227d51, 0xffffffff, 0xffffffff, 0xffffffff }, // 緑
            { 0xffa8d8b9, 0xffffffff, 0xffffffff, 0xffffffff }, // 白緑
            { 0xff6a8372, 0xffffffff, 0xffffffff, 0xffffffff }, // 老竹
            { 0xff2d6d4b, 0xffffffff, 0xffffffff, 0xffffffff }, // 木賊
            { 0xff465d4c, 0xffffffff, 0xffffffff, 0xffffffff }, // 御納戸茶
            { 0xff24936e, 0xffffffff, 0xffffffff, 0xffffffff }, // 緑青
            { 0xff86a697, 0xffffffff, 0xffffffff, 0xffffffff }, // 錆青磁
            { 0xff00896c, 0xffffffff, 0xffffffff, 0xffffffff }, // 青竹
            { 0xff096148, 0xffffffff, 0xffffffff, 0xffffffff }, // 天鹅绒
            { 0xff20604f, 0xffffffff, 0xffffffff, 0xffffffff }, // 虫襖
            { 0xff0f4c3a, 0xffffffff, 0xffffffff, 0xffffffff }, // 藍海松茶
            { 0xff4f726c, 0xffffffff, 0xffffffff, 0xffffffff }, // 沈香茶
            { 0xff00aa90, 0xffffffff, 0xffffffff, 0xffffffff }, // 青緑
            { 0xff69b0ac, 0xffffffff, 0xffffffff, 0xffffffff }, // 青磁
            { 0xff26453d, 0xffffffff, 0xffffffff, 0xffffffff }, // 鉄
            { 0xff66bab7, 0xffffffff, 0xffffffff, 0xffffffff }, // 水浅葱
            { 0xff268785, 0xffffffff, 0xffffffff, 0xffffffff }, // 青碧
            { 0xff405b55, 0xffffffff, 0xffffffff, 0xffffffff }, // 錆鉄御納戸
            { 0xff305a56, 0xffffffff, 0xffffffff, 0xffffffff }, // 高麗納戸
            { 0xff78c2c4, 0xffffffff, 0xffffffff, 0xffffffff }, // 白群
            { 0xff376b6d, 0xffffffff, 0xffffffff, 0xffffffff }, // 御召茶
            { 0xffa5dee4, 0xffffffff, 0xffffffff, 0xffffffff }, // 瓶覗
            { 0xff77969a, 0xffffffff, 0xffffffff, 0xffffffff }, // 深川鼠
            { 0xff6699a1, 0xffffffff, 0xffffffff, 0xffffffff }, // 錆浅葱
            { 0xff81c7d4, 0xffffffff, 0xffffffff, 0xffffffff }, // 水
            { 0xff33a6b8, 0xffffffff, 0xffffffff, 0xffffffff }, // 浅葱
            { 0xff0c4842, 0xffffffff, 0xffffffff, 0xffffffff }, // 御納戸
            { 0xff0d5661, 0xffffffff, 0xffffffff, 0xffffffff }, // 藍
            { 0xff0089a7, 0xffffffff, 0xffffffff, 0xffffffff }, // 新橋
            { 0xff336774, 0xffffffff, 0xffffffff, 0xffffffff }, // 錆御納戸
            { 0xff255359, 0xffffffff, 0xffffffff, 0xffffffff }, // 鉄御納戸
            { 0xff1e88a8, 0xffffffff, 0xffffffff, 0xffffffff }, // 花浅葱
            { 0xff566c73, 0xffffffff, 0xffffffff, 0xffffffff }, // 藍鼠
            { 0xff577c8a, 0xffffffff, 0xffffffff, 0xffffffff }, // 舛花
            { 0xff58b2dc, 0xffffffff, 0xffffffff, 0xffffffff }, // 空
            { 0xff2b5f75, 0xffffffff, 0xffffffff, 0xffffffff }, // 熨斗目花
            { 0xff3a8fb7, 0xffffffff, 0xffffffff, 0xffffffff }, // 千草
            { 0xff2e5c6e, 0xffffffff, 0xffffffff, 0xffffffff }, // 御召御納戸
            { 0xff006284, 0xffffffff, 0xffffffff, 0xffffffff }, // 縹
            { 0xff7db9de, 0xffffffff, 0xffffffff, 0xffffffff }, // 勿忘草
            { 0xff51a8dd, 0xffffffff, 0xffffffff, 0xffffffff }, // 群青
            { 0xff2ea9df, 0xffffffff, 0xffffffff, 0xffffffff }, // 露草
            { 0xff0b1013, 0xffffffff, 0xffffffff, 0xffffffff }, // 黒橡
            { 0xff0f2540, 0xffffffff, 0xffffffff, 0xffffffff }, // 紺
            { 0xff08192d, 0xffffffff, 0xffffffff, 0xffffffff }, // 褐
            { 0xff005caf, 0xffffffff, 0xffffffff, 0xffffffff }, // 瑠璃
            { 0xff0b346e, 0xffffffff, 0xffffffff, 0xffffffff }, // 瑠璃紺
            { 0xff7b90d2, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅碧
            { 0xff6e75a4, 0xffffffff, 0xffffffff, 0xffffffff }, // 藤鼠
            { 0xff261e47, 0xffffffff, 0xffffffff, 0xffffffff }, // 鉄紺
            { 0xff113285, 0xffffffff, 0xffffffff, 0xffffffff }, // 紺青
            { 0xff4e4f97, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅掛花
            { 0xff211e55, 0xffffffff, 0xffffffff, 0xffffffff }, // 紺桔梗
            { 0xff8b81c3, 0xffffffff, 0xffffffff, 0xffffffff }, // 藤
            { 0xff70649a, 0xffffffff, 0xffffffff, 0xffffffff }, // 二藍
            { 0xff9b90c2, 0xffffffff, 0xffffffff, 0xffffffff }, // 楝
            { 0xff8a6bbe, 0xffffffff, 0xffffffff, 0xffffffff }, // 藤紫
            { 0xff6a4c9c, 0xffffffff, 0xffffffff, 0xffffffff }, // 桔梗
            { 0xff8f77b5, 0xffffffff, 0xffffffff, 0xffffffff }, // 紫苑
            { 0xff533d5b, 0xffffffff, 0xffffffff, 0xffffffff }, // 滅紫
            { 0xffb28fce, 0xffffffff, 0xffffffff, 0xffffffff }, // 薄
            { 0xff986db2, 0xffffffff, 0xffffffff, 0xffffffff }, // 半
            { 0xff77428d, 0xffffffff, 0xffffffff, 0xffffffff }, // 江戸紫
            { 0xff3c2f41, 0xffffffff, 0xffffffff, 0xffffffff }, // 紫紺
            { 0xff4a225d, 0xffffffff, 0xffffffff, 0xffffffff }, // 深紫
            { 0xff66327c, 0xffffffff, 0xffffffff, 0xffffffff }, // 菫
            { 0xff592c63, 0xffffffff, 0xffffffff, 0xffffffff }, // 紫
            { 0xff6f3381, 0xffffffff, 0xffffffff, 0xffffffff }, // 菖蒲
            { 0xff574c57, 0xffffffff, 0xffffffff, 0xffffffff }, // 藤煤竹
            { 0xffb481bb, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅藤
            { 0xff3f2b36, 0xffffffff, 0xffffffff, 0xffffffff }, // 黒紅
            { 0xff572a3f, 0xffffffff, 0xffffffff, 0xffffffff }, // 茄子紺
            { 0xff5e3d50, 0xffffffff, 0xffffffff, 0xffffffff }, // 葡萄鼠
            { 0xff72636e, 0xffffffff, 0xffffffff, 0xffffffff }, // 鳩羽鼠
            { 0xff622954, 0xffffffff, 0xffffffff, 0xffffffff }, // 杜若
            { 0xff6d2e5b, 0xffffffff, 0xffffffff, 0xffffffff }, // 蒲葡
            { 0xffc1328e, 0xffffffff, 0xffffffff, 0xffffffff }, // 牡丹
            { 0xffa8497a, 0xffffffff, 0xffffffff, 0xffffffff }, // 梅紫
            { 0xff562e37, 0xffffffff, 0xffffffff, 0xffffffff }, // 似紫
            { 0xffe03c8a, 0xffffffff, 0xffffffff, 0xffffffff }, // 躑躅
            { 0xff60373e, 0xffffffff, 0xffffffff, 0xffffffff }, // 紫鳶
            { 0xff91989f, 0xffffffff, 0xffffffff, 0xffffffff }, // 銀鼠
            { 0xff787878, 0xffffffff, 0xffffffff, 0xffffffff }, // 鉛
            { 0xff828282, 0xffffffff, 0xffffffff, 0xffffffff }, // 灰
            { 0xff787d7b, 0xffffffff, 0xffffffff, 0xffffffff }, // 素鼠
            { 0xff707c74, 0xffffffff, 0xffffffff, 0xffffffff }, // 利休鼠
            { 0xff656765, 0xffffffff, 0xffffffff, 0xffffffff }, // 鈍
            { 0xff535953, 0xffffffff, 0xffffffff, 0xffffffff }, // 青鈍
            { 0xff4f4f48, 0xffffffff, 0xffffffff, 0xffffffff }, // 溝鼠
            { 0xff52433d, 0xffffffff, 0xffffffff, 0xffffffff }, // 紅消鼠
            { 0xff373c38, 0xffffffff, 0xffffffff, 0xffffffff }, // 藍墨茶
            { 0xff3a3226, 0xffffffff, 0xffffffff, 0xffffffff }, // 檳榔子染
            { 0xff434343, 0xffffffff, 0xffffffff, 0xffffffff }, // 消炭
            { 0xff1c1c1c, 0xffffffff, 0xffffffff, 0xffffffff }, // 墨
            { 0xff080808, 0xffffffff, 0xffffffff, 0xffffffff }, // 黒
            { 0xff0c0c0c, 0xffffffff, 0xffffffff, 0xffffffff }, // 呂
    };
}
