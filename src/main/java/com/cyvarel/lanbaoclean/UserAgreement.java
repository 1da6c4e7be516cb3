/*
 * Holds the agreement as one constant made of literal pieces that are joined at compile time into
 * a single string.
 */
package com.cyvarel.lanbaoclean;

/**
 * The user agreement that WebActivity shows by default.
 */
final class UserAgreement {
    /**
     * Sections are separated by blank lines through the embedded \n\n pairs.
     */
    static final String AGREEMENT_TEXT = "用户须知 \n\n" + " 欢迎使用本APP，使用前请仔细阅读以下条款：\n\n" +
            "一、服务内容\n\n" +
            "APP为您提供垃圾清理、手机加速和应用管理等功能。清理前您可以查看并选择要删除的文件，" +
            "文件删除后无法恢复。\n\n" +
            "二、用户的义务\n\n" +
            "您应合法使用APP，不得利用APP从事违反法律法规的活动，不得修改、破解或破坏APP。\n\n" +
            "三、免责声明\n\n" +
            "因您自行选择删除文件造成的数据丢失，或因网络、设备故障等不可抗力造成的服务中断，" +
            "APP不承担责任。\n\n" +
            "四、隐私保护\n\n" +
            "我们按照《隐私协议》收集、使用和保护您的信息。\n\n" +
            "五、协议的修改\n\n" +
            "我们可能会适时修改本协议，修改后的协议在APP内公布后生效。您继续使用APP即视为" +
            "接受修改后的协议。";

    /**
     * Private so that the holder is never instantiated; only the constant is read.
     */
    private UserAgreement() {
    }
}
