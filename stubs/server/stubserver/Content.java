/*
 * Stand-in for the app maker's servers (test/run support, not app code), written from the app's
 * callers: the server config (config.php, read by UpdateHelper.initConfig), the per-user use
 * counts (countservice.example, CountHelper), the documents for chat over documents and file
 * preview (docs-service.example, DocChatHttpHelper and DocFilePreviewHelper), the model-essay
 * library (essay-service.example, ModelEssayHttpHelper) and the release files named by the config.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class Content {
    private static final long DAY = 24L * 3600 * 1000;

    /** Daily allowances per membership: {none, 年费会员 216, 终身会员 217}, sent as "type-count". */
    private static final Object[] COUNTS = {
            "docCount", new int[]{3, 30, 50}, "docMaxLength", new int[]{5000, 50000, 100000},
            "thesisCount", new int[]{1, 10, 20}, "ttsExportCount", new int[]{2, 20, 50},
            "descriptionImageCount", new int[]{2, 20, 50}, "qrcodeCount", new int[]{2, 20, 50},
            "pptCount", new int[]{1, 10, 20}, "xmindCount", new int[]{2, 20, 50}, "pdfCount", new int[]{2, 20, 50},
            "translateCount", new int[]{2, 20, 50}, "articleCorrectCount", new int[]{2, 20, 50},
            "documentWritingCount", new int[]{5, 30, 50}, "modelessayCount", new int[]{5, 50, 100},
            "aiImageErasureCount", new int[]{2, 20, 50}, "aiImageMagnifyCount", new int[]{2, 20, 50},
            "aiImageMattingCount", new int[]{2, 20, 50}, "audioSumupCount", new int[]{2, 20, 50},
            "voiceChatCount", new int[]{2, 20, 50},
    };

    /** The count service's feature keys (CountHelper.Type) and their names. */
    private static final String COUNT_TYPES = "chat:对话,chat_media:媒体搜索,chat_networking:全网搜索,chat_official:公文,"
            + "chat_doc:发文文字,chat_image:发文图片,chat_v40:视觉识别,draw:绘图,draw_face:换脸,draw_enhance:画质增强,"
            + "draw_matting:抠图,draw_qrcode:艺术二维码,assistant:助理,fun:职能,fun_doc_translate:文档翻译,fun_mapping:思维导图,"
            + "fun_ocr:文字识别,fun_big_translate:长文翻译,fun_voice_chat:语音对话,fun_speech_synthesis:语音合成,fun_ppt:PPT,"
            + "fun_music:音乐,resource:资源,learning:学习,learning_translate:学习翻译,learning_interpret:学习解读,"
            + "resource_website:资源网站,resource_cloud:资源网盘,resource_file:资源文库,doc_length:文档长度,learning_down:学习下载,"
            + "learning_search:学习检索,fun_audio_summary:音频总结,fun_article_correction:文章纠错,fun_long_thesis:长篇论文,"
            + "fun_pdf_translate:PDF翻译,fun_ce_translate:中英互译";

    /** Model-essay categories by the ids the essay tabs ask for. */
    private static final String CATEGORIES = "137:讲话致辞,138:工作总结,139:党建材料,140:工作计划,143:热门分类,144:督导检查,"
            + "145:总结汇报,146:乡村振兴,147:热门岗位,149:民主生活会,151:汇报总结,152:工作报告,153:规划方案,154:整改材料,"
            + "156:领导讲话,161:心得体会,162:学习体会,197:教育教学,199:写作知识,200:宣传材料,201:材料提纲,202:好词好句,"
            + "203:写作技巧,205:最新范文,212:精选范文,219:好句摘抄,265:表格模板";
    private static final String[] SUBJECTS = {"年度工作", "上半年工作", "专项行动", "主题活动", "调研情况", "经验交流"};

    private static Map<String, Object> release;
    private static final Map<String, Map<String, Integer>> USES = new HashMap<>();
    private static LocalDate usesDay = LocalDate.now();
    private static final Map<String, Map<String, Object>> DOCS = new LinkedHashMap<>();
    private static final Map<String, String[]> PREVIEWS = new HashMap<>();
    private static List<Map<String, Object>> essays;
    private static long nextDoc = 1;

    private Content() {
    }

    static int limit(String table, int vip) {
        for (int k = 0; k < COUNTS.length; k += 2) {
            if (COUNTS[k].equals(table)) {
                int[] v = (int[]) COUNTS[k + 1];
                return vip == UserApi.VIP_FOREVER ? v[2] : vip == UserApi.VIP_YEAR ? v[1] : v[0];
            }
        }
        return 0;
    }

    static synchronized void publishRelease(int versionCode, String versionName, String updateMsg, int updateMode) {
        String file = "https://updates.example/download/app-" + versionName + ".apk";
        release = Json.obj("versionCode", versionCode, "minUpdateVersionCode", 0, "versionName", versionName,
                "downUrl", file, "downUrl2", file, "downUrl3", "https://updates.example/share/app-" + versionName,
                "updateMsg", updateMsg, "apkSize", (long) releaseFile(versionName).length, "updateMode", updateMode,
                "gzhUrl", "https://updates.example/api/gzh", "isForce", false);
    }

    /** The release file of a version: 256 KiB made from its name (the stand-in keeps no real builds). */
    private static byte[] releaseFile(String versionName) {
        byte[] b = new byte[256 * 1024];
        byte[] name = versionName.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] = (byte) (name.length == 0 ? i : name[i % name.length] + i / name.length);
        return b;
    }

    // ---- config.php ----

    /** The release on offer: the one the app was built as (9, 1.0.8) unless a setting or a test names a newer one. */
    private static synchronized Map<String, Object> offered() {
        String code = System.getProperty("stub.release.versionCode", "9");
        if (release == null && code.matches("\\d+")) {
            publishRelease(Integer.parseInt(code), System.getProperty("stub.release.versionName", "1.0.8"),
                    System.getProperty("stub.release.updateMsg", "修复已知问题，提升生成速度。"),
                    Integer.getInteger("stub.release.updateMode", 1));
        }
        return release == null ? new HashMap<>() : release;
    }

    static void config(StubServer.Req r) throws IOException {
        offered();
        Map<String, Object> c = Json.obj("voiceCloneUrl", "https://voice-clone.example:8443",
                "wechatPublicAccountUrl", "https://updates.example/page/wechat-public-account.html",
                "canUseChat40", Json.list(UserApi.VIP_YEAR, UserApi.VIP_FOREVER),
                "webDownUrl", "https://updates.example/page/download.html",
                "topspeedDownUrl", "https://updates.example/page/download-topspeed.html",
                "docFilePreviewUrl", "https://docs-service.example/api/doc/file_to_text",
                "chatHost", Json.list("mainhost.example", "ai-api.mainhost.example"),
                "isShowDocumentWriting", true, "textCensorTimeout", 3000, "textCensorMode", 1,
                "gonggao", "欢迎使用AI写作。<br/>新用户注册即送一张九折会员优惠券。",
                "tensor", Json.parse("[{\"length\":100,\"count\":2},{\"length\":200,\"count\":3},{\"length\":300,\"count\":5},"
                        + "{\"length\":400,\"count\":6},{\"length\":500,\"count\":8},{\"length\":10000000,\"count\":8}]"),
                "qrcodeShippingSpaceShopId", "", "qrcodeShippingSpaceShopPrice", 0,
                "openAiApiHost", "http://ai-api.mainhost.example", "assistCreateImage", "",
                "shippingSpaceShopId", "", "shippingSpaceShopPrice", 0, "v40ModeTimeout", 300,
                "imageV40IntroduceUrl", "http://files.example/introduce/v40.jpg",
                "v40NormalNoCountTips", "该功能不允许普通用户使用，需开通会员使用。",
                "v40VipNoCountTips", "今日你的会员次数已用完，请明天再来。",
                "wechatGroupUrl", "http://files.example/kefu/wechat-group.png",
                "wechatServiceUrl", "http://files.example/kefu/wechat-service.png",
                "kefuWX", "aiwriting-kefu", "kefuQQ", "10000001", "kefuEmail", "support@mail.example",
                "memberQQGroup", "10000002", "textCensorType", 1, "drawingImageCount", 4, "drawingPredictSeconds", 2,
                "drawingRefreshSeconds", 3, "drawingCount", 8, "addChatModelState", false, "addChatModelTips", "暂未开放，敬请期待",
                "chatModelParamByPerson", 815, "chatModelParamByCompany", 355, "chatModelParamByCompany2", 15,
                "pcDownUrl", "https://updates.example/page/pc.html", "pcShareText", "电脑端下载地址：https://updates.example/page/pc.html",
                "timeoutTriggerQuicknessMode", true, "normalModeTimeout", 60, "quicknessModeTimeout", 60,
                "oneToOneModeTimeout", 120, "normalMode", true, "inviteAwardPopupState", false, "quicknessMode", false,
                "quicknessModeCount", 5, "quicknessModeInadequateTipsByFree", "使用过多，服务器繁忙，请过会再来！",
                "qqGroup", "10000003", "feedbackemail", "support@mail.example",
                "feedbackUrl", "https://updates.example/page/feedback.html",
                "shareContent", "我在用AI写作写公文和总结，推荐给你：https://updates.example/page/download.html",
                "normalUserUseCount", 2, "isFree", true, "isShare", true, "illegalWordState", true,
                "video", "{}", "mirrorImage", "");

        Map<String, Object> root = Json.obj("config", c, "style", Json.obj("themeStyle", Integer.getInteger("stub.themeStyle", 1)), "simpleHelper", Json.obj(),
                "aiImageProxy", Json.obj("host", "img-proxy.alpha-host.example", "port", 80, "username", "", "password", ""),
                "customizationModelShop", "", "chatModel", Json.obj("sort", Json.list(1, 2)),
                "vipName", Json.list(UserApi.VIP_YEAR + "-年费会员", UserApi.VIP_FOREVER + "-终身会员"),
                "vipId", Json.list(UserApi.VIP_YEAR, UserApi.VIP_FOREVER));
        for (int k = 0; k < COUNTS.length; k += 2) {
            int[] v = (int[]) COUNTS[k + 1];
            root.put((String) COUNTS[k], Json.list("0-" + v[0], UserApi.VIP_YEAR + "-" + v[1], UserApi.VIP_FOREVER + "-" + v[2]));
        }
        synchronized (Content.class) {
            root.put("update", release);
        }
        StubServer.json(r.ex, 200, root);
    }

    // ---- release files on updates.example ----

    static void updates(StubServer.Req r) throws IOException {
        String p = r.path;
        if (p.equals("/page/lanzous.html")) {
            // The parse page: ParseWebView hands it the share link; the share link redirects to the file.
            StubServer.text(r.ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><script>"
                    + "try{var t=app.getTarget();var ret=JSON.parse(app.ajax(JSON.stringify({url:t,method:'GET'})));"
                    + "var h=ret.header||{};var loc=h.Location||h.location;"
                    + "if(loc){app.success(loc);}else{app.error('no download link for '+t);}}catch(e){app.error(String(e));}"
                    + "</script></body></html>");
        } else if (p.startsWith("/page/")) {
            StubServer.html(r.ex, 200, "AI写作", "页面：" + p.substring(6), "请在应用内查看最新说明。");
        } else if (p.startsWith("/share/")) {
            r.ex.getResponseHeaders().set("Location", "https://updates.example/download/" + p.substring(7) + ".apk");
            StubServer.bytes(r.ex, 302, "text/plain", new byte[0]);
        } else if (p.equals("/api/gzh")) {
            // The official accounts that GzhUpdateActivity lists, each with the reply that gets the new version.
            String name = (String) offered().get("versionName");
            StubServer.json(r.ex, 200, Json.obj("code", 200, "data", Json.list(
                    Json.obj("name", "AI写作助手", "info", "关注后回复关键词获取最新版本" + (name == null ? "" : " " + name),
                            "image", "http://files.example/gzh/logo.png", "url", "https://updates.example/page/download.html",
                            "isGoToUrl", "false", "revert", "更新"))));
        } else if (p.startsWith("/download/app-") && p.endsWith(".apk")) {
            // Only the release on offer is kept.
            String name = p.substring("/download/app-".length(), p.length() - 4);
            if (name.equals(offered().get("versionName"))) StubServer.bytes(r.ex, 200, "application/vnd.android.package-archive", releaseFile(name));
            else StubServer.notFound(r);
        } else {
            StubServer.notFound(r);
        }
    }

    // ---- countservice.example ----

    static synchronized void counts(StubServer.Req r) throws IOException {
        UserApi.User u = UserApi.userFor(r);
        String who = u != null ? "u" + u.id : "d" + (r.header("uid") != null ? r.header("uid") : r.header("udid"));
        int max = UserApi.vipOf(u) == 0 ? 5 : 50;
        if (!LocalDate.now().equals(usesDay)) {
            usesDay = LocalDate.now();
            USES.clear();
        }
        Map<String, Integer> used = USES.computeIfAbsent(who, k -> new HashMap<>());
        Map<String, String> names = new LinkedHashMap<>();
        for (String t : COUNT_TYPES.split(",")) names.put(t.substring(0, t.indexOf(':')), t.substring(t.indexOf(':') + 1));
        if (r.path.endsWith("/all_not_login")) {
            Map<String, Object> data = new LinkedHashMap<>();
            names.forEach((k, name) -> {
                int n = used.getOrDefault(k, 0);
                data.put(k, Json.obj("name", name, "maxNumber", max, "useNumber", n, "balance", Math.max(0, max - n)));
            });
            StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", data));
        } else if (r.path.endsWith("/submit_not_login")) {
            String type = r.param("type");
            String num = r.param("number");
            int n = num != null && num.matches("\\d+") ? Integer.parseInt(num) : 1;
            int now = used.getOrDefault(type, 0);
            if (type == null || !names.containsKey(type)) {
                StubServer.json(r.ex, 200, Json.obj("code", 404, "msg", "未知的功能类型：" + type));
            } else if (now + n > max) {
                StubServer.json(r.ex, 200, Json.obj("code", 403, "msg", "今日" + names.get(type) + "次数已用完"));
            } else {
                used.put(type, now + n);
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok",
                        "data", Json.obj("maxNumber", max, "useNumber", now + n, "balance", max - now - n)));
            }
        } else {
            StubServer.notFound(r);
        }
    }

    // ---- docs-service.example ----

    static synchronized void docs(StubServer.Req r) throws IOException {
        String p = r.path;
        if (p.equals("/api/doc/file_to_text")) {
            fileToText(r);
            return;
        }
        if (p.startsWith("/api/doc/preview/")) {
            String[] doc = PREVIEWS.get(p.substring(p.lastIndexOf('/') + 1));
            if (doc == null) StubServer.notFound(r);
            else StubServer.html(r.ex, 200, doc[0], doc[1].split("\n"));
            return;
        }
        UserApi.User u = UserApi.userFor(r);
        String owner = u != null ? "u" + u.id : "d" + r.param("uid");
        if (p.equals("/api/doc/upload_file")) {
            Object f = r.json() == null ? null : r.json().get("file");
            Map<?, ?> file = f instanceof Map ? (Map<?, ?>) f : Map.of();
            String name = StubServer.str(file.get("name")), content = StubServer.str(file.get("content"));
            if (name == null || name.isBlank() || content == null || content.isBlank()) {
                StubServer.json(r.ex, 200, Json.obj("code", 400, "msg", "文件名和内容不能为空"));
                return;
            }
            long id = nextDoc++;
            int chunks = chunks(content).size();
            Map<String, Object> d = Json.obj("id", id, "fileId", "f" + id + "-" + Integer.toHexString(name.hashCode()),
                    "name", name, "status", 2, "chunkNum", chunks, "completeChunkNum", chunks,
                    "size", StubServer.str(file.get("size")), "download_url", StubServer.str(file.get("download_url")));
            DOCS.put((String) d.get("fileId"), d);
            d.put("owner", owner);
            d.put("content", content);
            StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "上传成功", "data", view(d)));
            return;
        }
        if (p.equals("/api/doc/file_list")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : DOCS.values()) if (owner.equals(d.get("owner"))) list.add(view(d));
            StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", list));
            return;
        }
        Map<String, Object> d = DOCS.get(r.param("file_id"));
        if (d == null || !owner.equals(d.get("owner"))) {
            StubServer.json(r.ex, 200, Json.obj("code", 404, "msg", "文件不存在"));
            return;
        }
        switch (p) {
            case "/api/doc/file_info":
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", view(d)));
                return;
            case "/api/doc/file_content":
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", Json.obj("content", d.get("content"))));
                return;
            case "/api/doc/file_delete":
                DOCS.remove(r.param("file_id"));
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "删除成功"));
                return;
            case "/api/doc/file_search":
                StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok",
                        "data", search((String) d.get("content"), r.param("query"))));
                return;
            default:
                StubServer.notFound(r);
        }
    }

    private static Map<String, Object> view(Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        v.remove("owner");
        v.remove("content");
        return v;
    }

    /** The passages that share the most words (or character pairs, for Chinese) with the query. */
    private static List<Object> search(String content, String query) {
        List<Object> out = new ArrayList<>();
        if (query == null || query.isBlank()) return out;
        List<String> terms = new ArrayList<>();
        for (String w : query.toLowerCase(Locale.ROOT).split("[\\s\\p{Punct}，。？！、；：“”]+")) {
            if (w.isEmpty()) continue;
            if (w.codePoints().anyMatch(c -> c > 0x2e80) && w.length() > 1) {
                for (int k = 0; k + 1 < w.length(); k++) terms.add(w.substring(k, k + 2));
            } else {
                terms.add(w);
            }
        }
        TreeMap<Integer, List<String>> scored = new TreeMap<>();
        for (String chunk : chunks(content)) {
            int score = 0;
            String low = chunk.toLowerCase(Locale.ROOT);
            for (String t : terms) if (low.contains(t)) score++;
            if (score > 0) scored.computeIfAbsent(-score, k -> new ArrayList<>()).add(chunk);
        }
        for (List<String> same : scored.values()) {
            for (String chunk : same) {
                if (out.size() < 3) out.add(Json.obj("question", query, "answer", chunk));
            }
        }
        return out;
    }

    private static List<String> chunks(String content) {
        List<String> out = new ArrayList<>();
        for (String para : content.split("\\n\\s*")) {
            for (int k = 0; k < para.length(); k += 500) {
                String c = para.substring(k, Math.min(para.length(), k + 500)).trim();
                if (!c.isEmpty()) out.add(c);
            }
        }
        return out;
    }

    private static void fileToText(StubServer.Req r) throws IOException {
        String ct = r.header("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (!bm.find()) {
            StubServer.json(r.ex, 200, Json.obj("code", 400, "msg", "请以multipart/form-data上传文件"));
            return;
        }
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        String name = null;
        byte[] data = null;
        for (String part : raw.split(Pattern.quote("--" + bm.group(1)))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0 || !part.substring(0, he).contains("name=\"file\"")) continue;
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, he));
            name = fm.find() ? new String(fm.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "file";
            String body = part.substring(he + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            data = body.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (data == null) {
            StubServer.json(r.ex, 200, Json.obj("code", 400, "msg", "缺少file字段"));
            return;
        }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String text = extract(ext, data);
        if (text == null) {
            StubServer.json(r.ex, 200, Json.obj("code", 415, "msg", "暂不支持预览该格式：" + (ext.isEmpty() ? name : ext)));
        } else if (text.isBlank()) {
            StubServer.json(r.ex, 200, Json.obj("code", 422, "msg", "未能从文件中读取到文字"));
        } else {
            String id = Long.toString(nextDoc++);
            PREVIEWS.put(id, new String[]{name, text});
            StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", text,
                    "url", "https://docs-service.example/api/doc/preview/" + id));
        }
    }

    /**
     * Plain text files as they are; Office Open XML (docx, pptx, xlsx) by their text runs; PDF by the
     * strings its text operators show; others null.
     */
    private static String extract(String ext, byte[] data) throws IOException {
        if (ext.matches("txt|md|csv|json|xml|html?|log|ini|yaml|yml|java|kt|py|js|c|h|cpp|sql|srt")) {
            String s = new String(data, StandardCharsets.UTF_8);
            return s.indexOf('\uFFFD') >= 0 ? new String(data, Charset.forName("GBK")) : s;
        }
        if (ext.equals("pdf")) return pdfText(new String(data, StandardCharsets.ISO_8859_1));
        String entry = ext.equals("docx") ? "word/document\\.xml" : ext.equals("pptx") ? "ppt/slides/slide\\d+\\.xml"
                : ext.equals("xlsx") ? "xl/sharedStrings\\.xml" : null;
        if (entry == null) return null;
        TreeMap<String, String> parts = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().matches(entry)) {
                    String key = String.format("%08d", e.getName().replaceAll("\\D", "").isEmpty() ? 0
                            : Integer.parseInt(e.getName().replaceAll("\\D", "")));
                    parts.put(key, new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String xml : parts.values()) {
            sb.append(xml.replaceAll("</w:p>|</a:p>|</si>", "\n").replaceAll("<w:tab/>", "\t").replaceAll("<[^>]+>", "")
                    .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                    .replace("&amp;", "&")).append('\n');
        }
        return sb.toString().trim();
    }

    /**
     * The text of a PDF's content streams (inflated when FlateDecode): the literal strings of Tj, TJ,
     * ' and ", a line per text-positioning operator. Text in hex strings (CID fonts) is not read.
     */
    private static String pdfText(String pdf) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("<<(.*?)>>\\s*stream\r?\n", Pattern.DOTALL).matcher(pdf);
        while (m.find()) {
            int end = pdf.indexOf("endstream", m.end());
            if (end < 0) break;
            String body = pdf.substring(m.end(), end);
            if (m.group(1).contains("/FlateDecode")) {
                try {
                    java.util.zip.Inflater inf = new java.util.zip.Inflater();
                    inf.setInput(body.getBytes(StandardCharsets.ISO_8859_1));
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    while (!inf.finished()) {
                        int n = inf.inflate(buf);
                        if (n == 0 && (inf.needsInput() || inf.needsDictionary())) break;
                        out.write(buf, 0, n);
                    }
                    body = out.toString(StandardCharsets.ISO_8859_1);
                } catch (java.util.zip.DataFormatException e) {
                    continue;
                }
            }
            if (!body.contains("BT")) continue;
            Matcher op = Pattern.compile("\\((?:\\\\.|[^\\\\)])*\\)|\\b(?:Td|TD|Tm|ET)\\b|\\bT\\*|'|\"").matcher(body);
            while (op.find()) {
                String t = op.group();
                if (t.startsWith("(")) {
                    sb.append(t.substring(1, t.length() - 1).replaceAll("\\\\([()\\\\])", "$1")
                            .replace("\\n", "\n").replace("\\t", "\t"));
                } else if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n') {
                    sb.append('\n');
                }
            }
        }
        return sb.toString().trim();
    }

    // ---- model essays on essay-service.example/api/essay/ (ModelEssayHttpHelper) ----

    static synchronized void essays(StubServer.Req r) throws IOException {
        if (essays == null) essays = library();
        int page = intParam(r, "page", 0), rows = Math.max(1, intParam(r, "rows", 10));
        List<Map<String, Object>> found = new ArrayList<>();
        switch (r.path) {
            case "/api/essay/document_list": {
                String cat = r.param("category_id"), catName = r.param("category_name");
                for (Map<String, Object> e : essays) {
                    boolean ok = (cat == null || cat.isEmpty() || cat.equals(String.valueOf(e.get("categoryId"))))
                            && (catName == null || catName.isEmpty() || catName.equals(e.get("categoryName")));
                    if (ok) found.add(e);
                }
                break;
            }
            case "/api/essay/document_search": {
                String kw = r.param("keyword");
                if (kw == null || kw.isBlank()) {
                    StubServer.json(r.ex, 200, Json.obj("code", 400, "msg", "请输入搜索关键词"));
                    return;
                }
                for (Map<String, Object> e : essays) {
                    if (((String) e.get("title")).contains(kw.trim()) || ((String) e.get("fullContent")).contains(kw.trim())) found.add(e);
                }
                break;
            }
            case "/api/essay/document_details": {
                for (Map<String, Object> e : essays) {
                    if (String.valueOf(e.get("id")).equals(r.param("id"))) {
                        StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", e));
                        return;
                    }
                }
                StubServer.json(r.ex, 200, Json.obj("code", 404, "msg", "范文不存在"));
                return;
            }
            default:
                StubServer.notFound(r);
                return;
        }
        List<Object> pageItems = new ArrayList<>();
        for (int k = page * rows; k < found.size() && k < (page + 1) * rows; k++) {
            Map<String, Object> item = new LinkedHashMap<>(found.get(k));
            item.put("fullContent", null); // lists carry the preview; the details carry the full text
            pageItems.add(item);
        }
        StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", pageItems, "total", found.size()));
    }

    private static List<Map<String, Object>> library() {
        List<Map<String, Object>> out = new ArrayList<>();
        long base = 1704067200000L; // 2024-01-01
        for (String c : CATEGORIES.split(",")) {
            int cat = Integer.parseInt(c.substring(0, c.indexOf(':')));
            String name = c.substring(c.indexOf(':') + 1);
            for (int n = 1; n <= 12; n++) {
                String subject = SUBJECTS[(n - 1) % SUBJECTS.length];
                String title = name + "：" + subject + "范文" + n;
                String full = "一、基本情况\n本文是一篇" + name + "类范文，主题为“" + subject + "”。文章先交代背景，再说明做法，最后提出打算。\n"
                        + "二、主要做法\n围绕" + subject + "，一是明确目标任务，二是细化工作措施，三是压实工作责任，确保各项工作落到实处。\n"
                        + "三、下一步打算\n继续总结" + subject + "中的经验，查找不足，完善制度，推动" + name + "工作再上新台阶。";
                out.add(Json.obj("id", cat * 100 + n, "categoryId", cat, "categoryName", name, "title", title,
                        "previewContent", full.substring(0, 60), "fullContent", full, "createdAt", base + out.size() * DAY));
            }
        }
        out.sort((a, b) -> Long.compare((Long) b.get("createdAt"), (Long) a.get("createdAt")));
        return out;
    }

    private static int intParam(StubServer.Req r, String name, int def) {
        String v = r.param(name);
        return v != null && v.matches("\\d+") ? Integer.parseInt(v) : def;
    }
}
