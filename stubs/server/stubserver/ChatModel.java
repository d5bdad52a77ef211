/*
 * Stand-in for the app maker's servers (test/run support, not app code), written from the app's
 * callers: the prompt templates (prompt2.php, read by PromptHelper) and the chat model at
 * [http]://gpt-wechat.[host]/api/v2/... (ChatGPTBot, ChatHttpHelper.countUser). The model itself
 * can't be had: this plain stand-in composes its answer from what the request carries (the ask
 * text and the prompt filled with the user's inputs) and streams it in ChatGPTBot's line format:
 * "[SUCCESS]" then content lines with newlines written as the two characters \n, or
 * "[NO_COUNT]"/"[ERROR]" followed by one message line.
 */
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatModel {
    private static final String OUTLINE = "请按大纲格式输出：用#写标题，##写章节，###写要点。";
    private static final String BODY = "请根据主题[param1]，撰写以下提纲的正文：[param2]";

    /** {ChatModelV2Data factory, the title it looks up, template}; prompt2.php serves title and template. */
    private static final String[][] PROMPTS = {
            {"Conference", "会议书面语", "请把下面的会议内容整理成规范的会议书面语：[param1]"},
            {"WorkPlan", "工作计划", "请以[param1]的身份写一份工作计划。工作目标：[param2]；计划周期：[param3]。"},
            {"PptOutline", "PPT大纲", "请为主题为“[param1]”的PPT写一份大纲。" + OUTLINE},
            {"QuarterlySummary", "季度总结", "请以[param1]的身份写一份季度总结。工作内容：[param2]；工作计划：[param3]。"},
            {"Notification", "通知", "请写一则通知。通知主题：[param1]；补充内容：[param2]。"},
            {"YearendReport", "年终述职", "请以[param1]的身份写一篇年终述职报告。工作内容：[param2]；工作计划：[param3]。"},
            {"WorkEmail", "工作邮件", "请写一封工作邮件。邮件主题：[param1]；发送对象：[param2]；关键信息：[param3]。"},
            {"FullMember", "转正申请", "请以[param1]的身份写一份转正申请。工作内容：[param2]。"},
            {"MidyearReview", "年中总结", "请以[param1]的身份写一份年中总结。工作内容：[param2]；工作计划：[param3]。"},
            {"MonthlySummary", "月度总结", "请以[param1]的身份写一份月度总结。工作内容：[param2]；工作计划：[param3]。"},
            {"WorkProgramOutline", "工作方案大纲", "请为标题为“[param1]”的工作方案写大纲。工作原则：[param2]；工作目标：[param3]；工作内容：[param4]；实施步骤：[param5]；工作要求：[param6]。" + OUTLINE},
            {"WorkProgramArticle", "工作方案正文", BODY},
            {"PromotionalMaterial", "宣传材料", "请写一篇[param1]。标题：[param2]；宣传内容摘要：[param3]。"},
            {"LeadershipSpeechOutline", "领导讲话大纲", "请写一份领导讲话稿大纲。讲话人背景：[param1]；会议场景：[param2]；讲话要点：[param3]。" + OUTLINE},
            {"LeadershipSpeechArticle", "领导讲话正文", BODY},
            {"personalspeech", "个人讲话", "请写一篇个人讲话稿。讲话人背景：[param1]；讲话场合：[param2]；补充信息：[param3]。"},
            {"DutyReportOutline", "述职报告大纲", "请写一份述职报告大纲。工作背景：[param1]；写作周期：[param2]；关键要点：[param3]。" + OUTLINE},
            {"DutyReportArticle", "述职报告正文", BODY},
            {"WorkSummaryOutline", "工作总结大纲", "请写一份工作总结大纲。工作背景：[param1]；写作周期：[param2]；关键要点：[param3]。" + OUTLINE},
            {"WorkSummaryArticle", "工作总结正文", BODY},
            {"Experience", "心得体会", "请写一篇心得体会。标题：[param1]；学习要点：[param2]。"},
            {"ResearchReportOutline", "调研报告大纲", "请写一份[param1]大纲。调研对象：[param2]；工作要点：[param3]。" + OUTLINE},
            {"ResearchReportArticle", "调研报告正文", BODY},
            {"TextImitation", "文本仿写", "请以“[param1]”为主题仿写下面的文字：[param2]"},
            {"TextRewriting", "文本改写", "请改写下面的文字，保持原意：[param1]"},
            {"TextContinuation", "文本续写", "请续写下面的文字：[param1]。续写要求：[param2]。"},
            {"TextExtension", "文本扩写", "请扩写下面的文字：[param1]。扩写要求：[param2]。"},
            {"TextAbbreviation", "文本缩写", "请缩写下面的文字：[param1]"},
            {"PracticeReport", "实践报告", "请写一篇实践报告。实践主题：[param1]；补充内容：[param2]。"},
            {"ReactionBook", "读后感", "请写一篇读后感。书名：[param1]；补充内容：[param2]。"},
            {"ExperimentalReport", "实验报告", "请写一份实验报告。实验科目：[param1]；补充内容：[param2]。"},
            {"RewrittenDrop", "改写降重", "请在不改变原意的前提下改写下面的文字，降低重复率：[param1]"},
            {"ThinkingReport", "思想汇报", "请写一篇思想汇报。学院或专业：[param1]；补充内容：[param2]。"},
            {"ThesisAcknowledgements", "论文致谢", "请为主题为“[param1]”的论文写一篇致谢。"},
            {"ThesisOutline", "论文大纲", "请写一份论文大纲。论文主题：[param1]；关键词：[param2]；摘要：[param3]。" + OUTLINE},
            {"SelectingTopic", "选题确立", "请为[param1]专业拟定论文选题。论文关键词：[param2]。"},
            {"EntrepreneurialIdea", "创新创业金点子", "请围绕“[param1]”提出创新创业点子。"},
            {"JobResume", "求职简历", "请写一份求职简历。意向岗位：[param1]；主要经历：[param2]。"},
            {"PolicyReport", "形式政策报告", "请写一篇形势与政策报告。报告主题：[param1]；补充内容：[param2]。"},
            {"DebateInspiration", "辩论灵感", "请为辩论提供思路。支持的观点：[param1]；补充内容：[param2]。"},
            {"AbstractPaper", "论文摘要", "请写一篇论文摘要。论文主题：[param1]；论文关键词：[param2]。"},
            {"BusinessPlan", "创新创业计划书", "请写一份创新创业计划书。创业方向：[param1]；补充内容：[param2]。"},
            {"InternshipReport", "实习报告", "请写一份实习报告。实习岗位：[param1]；补充内容：[param2]。"},
            {"CareerPlanning", "职业规划", "请写一份职业规划。职业意向：[param1]；关键词：[param2]。"},
            {"ProposalReport", "开题报告", "请写一份开题报告。论文主题：[param1]；补充内容：[param2]。"},
            {"LessonPlan", "教案", "请写一份教案。课程名称：[param1]；学段：[param2]；科目：[param3]；补充信息：[param4]。"},
            {"createDocumentWriting", "根据要求写公文", "请根据要求写一篇公文。写作要求：[param1]；关键字：[param2]；参考资料：[param3]。"},
            {"MaterialsWritingArticle", "根据材料写公文", "请根据下面的材料写一篇公文。材料：[param1]；书写要求：[param2]。"},
            {"createLongWritingByGenerateOutline", "长文写作大纲", "请根据用户给出的写作主题写一份长文大纲。" + OUTLINE},
            {"createLongWritingByGenerateMainBody", "长文写作正文", BODY},
    };

    private static final String[] CN = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final Map<String, Integer> USED_TODAY = new HashMap<>();
    private static final Map<String, Map<String, Long>> LAST_SEEN = new HashMap<>();
    private static LocalDate day = LocalDate.now();

    private ChatModel() {
    }

    static void prompts(StubServer.Req r) throws IOException {
        List<Object> list = new ArrayList<>();
        for (String[] p : PROMPTS) {
            list.add(Json.obj("title", p[1], "prompt", p[2]));
        }
        StubServer.json(r.ex, 200, list);
    }

    static void complete(StubServer.Req r) throws IOException {
        // The body is "data=" + the request JSON (the security layer passes it through unchanged).
        Map<String, Object> data = Json.parseObject(r.form().get("data"));
        // Header bytes arrive as ISO-8859-1 characters; the JDK client sends the tool name as UTF-8.
        String type = r.header("type") == null ? "" : new String(r.header("type").getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
        String answer;
        String marker = "[SUCCESS]";
        if (data == null) {
            marker = "[ERROR]";
            answer = "请求数据无法解析";
        } else {
            String ask = innerText(StubServer.str(data.get("ask")));
            String prompt = StubServer.str(data.get("prompt"));
            String noCount = countUse(data, r.path);
            if (noCount != null) {
                marker = "[NO_COUNT]";
                answer = noCount;
            } else if (ask.isBlank() && (prompt == null || prompt.isBlank())) {
                marker = "[ERROR]";
                answer = "请输入要生成的内容";
            } else {
                answer = compose(toolName(type, prompt), prompt == null ? "" : prompt, ask);
            }
        }
        r.ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        r.ex.sendResponseHeaders(200, 0);
        try (OutputStream out = r.ex.getResponseBody()) {
            write(out, marker);
            if (!marker.equals("[SUCCESS]")) {
                write(out, answer.replace("\n", " "));
                return;
            }
            for (String line : answer.split("\n", -1)) {
                List<String> pieces = sentences(line);
                for (int k = 0; k < pieces.size(); k++) {
                    write(out, pieces.get(k) + (k == pieces.size() - 1 ? "\\n" : ""));
                    sleep();
                }
            }
        }
    }

    /** Active writers in the last minute per model, out of each node's capacity. */
    static void countUser(StubServer.Req r) throws IOException {
        Map<String, Object> d;
        synchronized (ChatModel.class) {
            d = Json.obj("v3_5", active("completionsV35"), "v3_5_max", 500, "v4_0", active("completionsBaidu40"),
                    "v4_0_max", 200, "vdoc", active("completionsModel"), "vdoc_max", 200,
                    "vimg", active("completionsBaidu_model"), "vimg_max", 200, "vhouse", 0);
        }
        StubServer.json(r.ex, 200, Json.obj("code", 200, "msg", "ok", "data", d));
    }

    /** Counts one call for the caller; returns the no-count message when today's calls are used up. */
    private static synchronized String countUse(Map<String, Object> data, String path) {
        String token = StubServer.str(data.get("token"));
        String uid = StubServer.str(data.get("uid"));
        UserApi.User u = UserApi.userBy(token, uid);
        String who = u != null ? "u" + u.id : "d" + uid;
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        LAST_SEEN.computeIfAbsent(endpoint, k -> new HashMap<>()).put(who, System.currentTimeMillis());
        if (!LocalDate.now().equals(day)) {
            day = LocalDate.now();
            USED_TODAY.clear();
        }
        // One counted writing use can take several model calls (an outline and its sections).
        int limit = Content.limit("documentWritingCount", UserApi.vipOf(u)) * 10;
        int used = USED_TODAY.getOrDefault(who, 0);
        if (used >= limit) {
            return "今日AI写作次数已用完（每日" + limit + "次调用），开通会员可获得更多次数。";
        }
        USED_TODAY.put(who, used + 1);
        return null;
    }

    private static int active(String endpoint) {
        long since = System.currentTimeMillis() - 60_000;
        int n = 0;
        for (long t : LAST_SEEN.getOrDefault(endpoint, Map.of()).values()) if (t >= since) n++;
        return n;
    }

    // ---- composing the answer ----

    /** "APP-gwxz-年终述职" gives 年终述职; without a type header, the template the prompt was filled from. */
    private static String toolName(String type, String prompt) {
        String t = type.replaceFirst("^APP-", "").replaceFirst("^gwxz-", "").trim();
        if (!t.isEmpty() && t.indexOf('\uFFFD') < 0) return t;
        if (prompt != null) {
            for (String[] p : PROMPTS) {
                String head = p[2].substring(0, Math.max(0, p[2].indexOf('[')));
                if (!head.isEmpty() && prompt.startsWith(head)) return p[1];
            }
        }
        return "文章";
    }

    static String compose(String tool, String prompt, String ask) {
        String source = ask.isBlank() ? prompt : ask;
        if (source.contains("提纲：") && source.contains("## ")) return body(tool, source);
        List<String[]> pairs = pairs(source);
        String[] first = pairs.get(0);
        String topic = shorten(first[1].split("，")[0], 30);
        if (first[0].isEmpty()) {
            // An unlabelled lead ("标题X，...") names the topic; what follows it is a section of its own.
            String rest = first[1].contains("，") ? first[1].substring(first[1].indexOf('，') + 1) : "";
            if (!rest.isEmpty()) pairs.set(0, new String[]{"总体要求", rest});
            else if (pairs.size() > 1) pairs.remove(0);
            else pairs.set(0, new String[]{"主要内容", first[1]});
        }
        StringBuilder sb = new StringBuilder();
        if (tool.endsWith("大纲") || prompt.contains(OUTLINE)) {
            sb.append("# ").append(topic).append('\n');
            for (int i = 0; i < pairs.size() && i < 9; i++) {
                String[] p = pairs.get(i);
                sb.append("## ").append(CN[i]).append('、').append(p[0]).append('\n');
                List<String> parts = new ArrayList<>();
                for (String part : p[1].split("[、，,；;。]")) if (!part.isBlank() && parts.size() < 4) parts.add(part.trim());
                if (parts.size() == 1) parts.add("落实措施与预期成效");
                for (int k = 0; k < parts.size(); k++) sb.append("### （").append(CN[k]).append("）").append(parts.get(k)).append('\n');
            }
            int n = Math.min(pairs.size(), 9);
            sb.append("## ").append(CN[n]).append("、总结与展望\n### （一）").append(shorten(topic, 20))
                    .append("的主要收获\n### （二）下一步打算\n");
            return sb.toString().trim();
        }
        sb.append(tool).append("：").append(topic).append("\n\n");
        sb.append("根据您提供的信息，下面围绕“").append(topic).append("”撰写").append(tool).append("。\n\n");
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < pairs.size() && i < 9; i++) {
            String[] p = pairs.get(i);
            String head = p[0];
            labels.add(head);
            sb.append(CN[i]).append('、').append(head).append('\n');
            sb.append(sentence(p[1])).append("在这一部分，我们围绕“").append(shorten(p[1], 24))
                    .append("”明确目标、细化措施、落实责任，使").append(tool).append("的内容具体可行。\n\n");
        }
        sb.append(CN[Math.min(pairs.size(), 9)]).append("、结语\n");
        sb.append("以上").append(tool).append("围绕“").append(topic).append("”展开，涵盖").append(String.join("、", labels))
                .append("等方面，可根据实际情况进一步修改完善。");
        return sb.toString();
    }

    /** The body for an outline: each "## " heading and its "### " points become paragraphs. */
    private static String body(String tool, String source) {
        String topicText = source;
        int a = source.indexOf("标题："), b = source.indexOf("提纲：");
        if (a >= 0 && b > a) topicText = innerText(source.substring(a + 3, b));
        String topic = shorten(pairs(topicText).get(0)[1].split("，")[0], 30);
        StringBuilder sb = new StringBuilder(topic).append("\n\n");
        Matcher m = Pattern.compile("(#{2,3})\\s+([^\\n#\\[\\],]+)").matcher(source.substring(Math.max(b, 0)));
        while (m.find()) {
            String head = m.group(2).trim();
            String plain = head.replaceFirst("^[（(]?[一二三四五六七八九十0-9]+[)）、.]\\s*", "");
            if (plain.isEmpty()) continue;
            if (m.group(1).length() == 2) {
                sb.append("\n").append(head).append("\n围绕“").append(plain).append("”，结合“").append(topic)
                        .append("”的实际情况，现将有关内容阐述如下。\n");
            } else {
                sb.append(head).append("：针对").append(plain).append("，要明确任务分工，细化工作举措，确保").append(tool)
                        .append("中的各项要求落到实处。\n");
            }
        }
        return sb.toString().trim();
    }

    /** Splits "标签:内容,标签:内容" text into {label, value}; text without labels joins the previous value. */
    private static List<String[]> pairs(String text) {
        List<String[]> out = new ArrayList<>();
        for (String piece : text.split("[,，;；\\n]")) {
            piece = piece.trim();
            if (piece.isEmpty()) continue;
            int c = piece.indexOf(':') >= 0 ? piece.indexOf(':') : piece.indexOf('：');
            if (c > 0 && c <= 12) {
                String value = piece.substring(c + 1).trim();
                if (!value.isEmpty()) out.add(new String[]{piece.substring(0, c).trim(), value});
            } else if (!out.isEmpty()) {
                out.get(out.size() - 1)[1] += "，" + piece;
            } else {
                out.add(new String[]{"", piece});
            }
        }
        if (out.isEmpty()) out.add(new String[]{"", text.trim().isEmpty() ? "未命名主题" : text.trim()});
        return out;
    }

    /** Unwraps the ask: a JSON array of {role, content} messages, possibly nested, gives its last content. */
    private static String innerText(String s) {
        for (int k = 0; s != null && k < 5; k++) {
            Object o = Json.parse(s);
            if (!(o instanceof List) || ((List<?>) o).isEmpty()) break;
            Object last = ((List<?>) o).get(((List<?>) o).size() - 1);
            if (!(last instanceof Map)) break;
            s = StubServer.str(((Map<?, ?>) last).get("content"));
        }
        return s == null ? "" : s;
    }

    private static String sentence(String v) {
        v = v.trim().replaceAll("[。.!！]+$", "");
        return v + "。";
    }

    private static String shorten(String v, int max) {
        v = v.trim();
        return v.length() <= max ? v : v.substring(0, max) + "…";
    }

    private static List<String> sentences(String line) {
        List<String> out = new ArrayList<>();
        int start = 0;
        for (int k = 0; k < line.length(); k++) {
            if ("。！？".indexOf(line.charAt(k)) >= 0) {
                out.add(line.substring(start, k + 1));
                start = k + 1;
            }
        }
        if (start < line.length() || out.isEmpty()) out.add(line.substring(start));
        return out;
    }

    private static void write(OutputStream out, String line) throws IOException {
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
