/*
 * Reads server settings from an XML config, given as a stream or a compiled xml resource, into the
 * ServerConfig singleton, and writes them back to files/config.xml. Both buildConfig variants walk
 * pull-parser events. Each start tag whose lowercased name is net-type, gw-server, gw-port,
 * ftp-server, ftp-port or project-name has its text copied into the matching ServerConfig field.
 * Other tags are ignored, and a tag absent from the input leaves its field unchanged. Parse and
 * I/O errors are only logged. getInst(InputStream) caches the first instance it builds, while
 * getInst() never caches.
 */
package com.welridor.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 获取和设置xml格式的配置文件的工具类
 */
public class ConfigUtil {
    /**
     * 单例模式
     */
    private static ConfigUtil configUtil;

    /**
     * Parses the stream at once into ServerConfig, then closes it.
     */
    public ConfigUtil(InputStream is) {
        buildConfig(is);
    }

    /**
     * 使用xml资源进行配置
     *
     * @param context 能够获取到资源信息的上下文信息
     * @param id      xml资源id
     */
    public ConfigUtil(Context context, int id) {
        // A null context skips parsing and leaves ServerConfig as it is.
        buildConfig(context, id);
    }

    /**
     * 单例
     */
    public static ConfigUtil getInst(InputStream is) {
        // Only the first call's stream is parsed. Later calls return the cached instance and
        // neither parse nor close the stream they are given.
        if (configUtil == null) {
            configUtil = new ConfigUtil(is);
        }
        return configUtil;
    }

    /**
     * 获取单例
     */
    public static ConfigUtil getInst() {
        if (configUtil == null) {
            // With nothing cached, this returns a new, uncached instance built with a null
            // context, so nothing is parsed. A later getInst(is) still parses its stream.
            return new ConfigUtil((Context) null, -1);
        }
        return configUtil;
    }

    /**
     * 从输入流读取config.xml进行解析，结束后关闭输入流
     *
     * @param is 配置文件的输入流
     */
    public void buildConfig(InputStream is) {
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            // The stream is decoded as UTF-8 whatever encoding the XML declaration names.
            pullParser.setInput(is, "UTF-8");
            int event = pullParser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        Log.i("buildConfig", pullParser.getName());
                        // Names are compared after toLowerCase, so <GW-Server> also matches.
                        // nextText leaves the parser on the end tag, so the other checks see the
                        // same name and do not match again.
                        if (pullParser.getName().toLowerCase().equals("net-type")) {
                            // Stores the element text as is. For example, <gw-port>8080</gw-port>
                            // makes gwPort the string "8080".
                            ServerConfig.getInstance().netType = pullParser.nextText();
                        }
                        if (pullParser.getName().toLowerCase().equals("gw-server")) {
                            ServerConfig.getInstance().gwServer = pullParser.nextText();
                        }
                        if (pullParser.getName().toLowerCase().equals("gw-port")) {
                            ServerConfig.getInstance().gwPort = pullParser.nextText();
                        }
                        if (pullParser.getName().toLowerCase().equals("ftp-server")) {
                            ServerConfig.getInstance().downServer = pullParser.nextText();
                        }
                        if (pullParser.getName().toLowerCase().equals("ftp-port")) {
                            ServerConfig.getInstance().downPort = pullParser.nextText();
                        }
                        if (pullParser.getName().toLowerCase().equals("project-name")) {
                            ServerConfig.getInstance().projectname = pullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                // nextText throws XmlPullParserException if the element holds a child element,
                // which ends the loop.
                event = pullParser.next();
            }

        } catch (XmlPullParserException e) {
            // A parse error stops reading. Fields set before it keep their new values, and the
            // rest keep their old ones.
            Log.e(this.toString(), "" + e.getDetail());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(this.toString(), "" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed even on failure, so callers must not reuse it afterwards.
                is.close();
            } catch (IOException e) {
                Log.e(this.toString(), "" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取xml资源进行解析
     *
     * @param context 能够获取到资源信息的上下文信息
     * @param id      xml资源id
     */
    private void buildConfig(Context context, int id) {
        if (context == null) {
            return;
        }
        // An id that is not a compiled XML resource throws Resources.NotFoundException here,
        // before the try.
        XmlResourceParser xrp = context.getResources().getXml(id);
        try {
            // xpp/xrp.getEventType()用来获取事件类型（开始标签，属性，文本，结束标签等等），
            // 在循环中调用xpp/xrp.next()方法，可以找到下一个事件类型。
            int event = xrp.getEventType();

            //XmlPullParser.END_DOCUMENT代表文档的结束
            while (event != XmlPullParser.END_DOCUMENT) {
                // Same tag-to-field mapping as buildConfig(InputStream); a change to one must be
                // made in the other too.
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        Log.i("buildConfig", xrp.getName());
                        if (xrp.getName().toLowerCase().equals("net-type")) {
                            ServerConfig.getInstance().netType = xrp.nextText();
                        }
                        if (xrp.getName().toLowerCase().equals("gw-server")) {
                            ServerConfig.getInstance().gwServer = xrp.nextText();
                        }
                        if (xrp.getName().toLowerCase().equals("gw-port")) {
                            ServerConfig.getInstance().gwPort = xrp.nextText();
                        }
                        if (xrp.getName().toLowerCase().equals("ftp-server")) {
                            ServerConfig.getInstance().downServer = xrp.nextText();
                        }
                        if (xrp.getName().toLowerCase().equals("ftp-port")) {
                            ServerConfig.getInstance().downPort = xrp.nextText();
                        }
                        if (xrp.getName().toLowerCase().equals("project-name")) {
                            ServerConfig.getInstance().projectname = xrp.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = xrp.next();
            }

        } catch (XmlPullParserException e) {
            Log.e(this.toString(), "" + e.getDetail());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(this.toString(), "" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closing releases the XML resource block held by the parser.
            xrp.close();
        }
    }

    //读取assets\目录下的config.xml，
    private void resetServerConfig(Context context) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("config.xml");
            // buildConfig closes the stream on every path, including failure.
            buildConfig(is);
        } catch (IOException e) {
            // A missing assets/config.xml is logged at ERROR level and leaves ServerConfig
            // unchanged.
            LogUtil.getInstance().info(LogLevel.ERROR, "找不到assets/目录下的config.xml");
            e.printStackTrace();
        }
    }

    /**
     * 保存
     *
     * @param context 用来访问项目的私有文件存储目录
     */
    public void save(Context context) throws IllegalArgumentException, IllegalStateException, IOException {
        //下面的"/data/data/xxx"是手机存储器中的路径，context.getFilesDir()获取前面的“/data/data/”
        File xmlFile = new File(context.getFilesDir(), "config.xml");

        //此处的路径在“/data/data/xxx/files/”下面
        FileOutputStream outStream = new FileOutputStream(xmlFile);
        //通过工具类得到序列化器
        org.xmlpull.v1.XmlSerializer serializer = Xml.newSerializer();
        //设置输出流
        serializer.setOutput(outStream, "UTF-8");
        //Document 开始标志
        serializer.startDocument("UTF-8", true);//true代表不需要独立的外部entity了
        //开始写标签<startTag>
        serializer.startTag(null, "config");


        // The file is truncated and rewritten on each save. The tag names match those buildConfig
        // reads, so a saved file parses back into the same six fields.
        serializer.startTag(null, "net-type");
        serializer.text(ServerConfig.getInstance().netType);
        serializer.endTag(null, "net-type");

        serializer.startTag(null, "gw-server");
        serializer.text(ServerConfig.getInstance().gwServer);
        serializer.endTag(null, "gw-server");

        serializer.startTag(null, "gw-port");
        serializer.text(ServerConfig.getInstance().gwPort);
        serializer.endTag(null, "gw-port");

        serializer.startTag(null, "ftp-server");
        serializer.text(ServerConfig.getInstance().downServer);
        serializer.endTag(null, "ftp-server");

        serializer.startTag(null, "ftp-port");
        serializer.text(ServerConfig.getInstance().downPort);
        serializer.endTag(null, "ftp-port");

        // A new setting needs a tag here and matching branches in both buildConfig methods.
        serializer.startTag(null, "project-name");
        serializer.text(ServerConfig.getInstance().projectname);
        serializer.endTag(null, "project-name");

        //endTag中end标签名要和startTag中的标签名一致
        serializer.endTag(null, "config");
        //Document 结束标志
        serializer.endDocument();
        //清空缓存
        outStream.flush();
        //关闭输出流
        outStream.close();
    }
}
