/*
 * Lists the selectable chat modes, each with a display name and a description, and maps incoming
 * identifiers back to a constant. Lookups accept either a constant's ordinal or the alias name
 * that ChatModelEnumHelper gives for it. Both kinds scan values() in declaration order and return
 * the first match. The find methods fall back to ONE_TO_ONE when nothing matches, while the
 * contains methods tell whether a real match exists.
 */
package com.prilaria.writing.chat;

import com.prilaria.writing.chat.helper.ChatModelEnumHelper;

public enum ChatModelEnum {
    /**
     * ONE_TO_ONE is the fallback both find methods return, so it must stay declared here.
     */
    ONE_TO_ONE("推荐模型", "推荐模型基座训练数据超50亿T，是目前大语言模型中响应最快、最长上下文、语言生成最流畅迅速的版本；它可以满足帮助大多数人日常生活中的文字类需求，但对于逻辑性、数据训练集中并不是最好和最多的。非常值得推荐！"),
    CONTEXT("推荐上下文模型", "推荐模型基座训练数据超50亿T，是目前大语言模型中响应最快、最长上下文、语言生成最流畅迅速的版本；它可以满足帮助大多数人日常生活中的文字类需求，但对于逻辑性、数据训练集中并不是最好和最多的。非常值得推荐！"),
    AI_DRAWING("Ai绘画模式", "Ai绘画模式"),
    NONE("未知模式", "未知模式"),
    QUICKNESS("急速模型", "本模式以推荐模型为底座，在对话过程中语义和基础常识基本无区别，个别模型微调参数，联想长度和速度是多模型中速度最快的！"),
    NORMAL("普通模型", "本模式以推荐模型为底座，在对话过程中语义和基础常识会更为精准，但token限制比较小，联想长度和速度不及默认推荐模型。"),
    V40("智慧4.0模型", "推荐模型=高中阶段，智慧4.0模型=博士阶段\n本模型的能力提升：\n视觉、代码、数学计算、工具使用、与人的交互、人类专业考试\n训练数据集比常规的多50倍左右，输出速度缓慢，逻辑性强。"),
    V35_NETWORKING("联网模型(beta)", "支持联网检索，并结合自身训练数据进行深度理解，可以解决数据准确性不够问题。比如：今年上半年新能源汽车销量如何？"),
    ChatGLM2_6B("GLM2-6B模型","本模型由清华大学人工智能团队开发,训练资料大量为中文资料,但也支持英语,为双语对话模型,对中文逻辑、中文文化背景属于国际领先。"),
    BaiDu("文心一言","基于飞桨深度学习平台和文心知识增强大模型，持续从海量数据和大规模知识中融合学习具备知识增强、检索增强和对话增强的技术特色。"),
    ZhiPu("智谱清言","千亿级多语言、多模态预训练模型，打造高效率、通用化的“模型即服务”AI开发新范式"),
    XingHuo("星火模型","通过海量文本、代码和知识的学习,拥有跨领域的知识和语言理解能力,能够基于自然对话方式理解与执行任务"),
    BaiDu40("文心一言-4.0","我是基于深度学习技术训练得到的文心一言，媲美ChatGPT4.0，我在中文学习上更胜一筹，符合国人使用，我的性能可以通过一些指标来评估，比如语言模型的困惑度（Perplexity）、准确率（Accuracy）、F1指数（F1 Score）等，这些指数可以反映我在处理自然语言任务时的表现和水平。"),
    Llama("Llama英文模型","Llama 2英文模型是Llama的新一代版本，是其系列大模型发展的自然延续。Llama可以根据提示生成文本和代码的模型，在英文对话中优势于其他模型。"),
    TongYi("通义千问","一个专门响应人类指令的大模型。我是效率助手，也是点子生成机，我服务于人类，致力于让生活更美好。"),
    GPT35("通用模型","本模式以推荐模型为底座，在对话过程中语义和基础常识会更为精准，但token限制比较小，联想长度和速度不及默认推荐模型。"),
    NETWORKING_SEARCH("AI联网搜索", "可以通过实时访问和分析互联网信息，为用户提供即时、相关和更新的答案或解决方案。"),
    COMPLETIONS_IMAGE("AI图文对话","结合了图像生成与文本交互。"),
    BAIDU_8K_1222("文心一言-8K-1222","旗舰级大规模\u2f24语\u2f94模型，覆盖海量中英文语料，具有强大的通用能力，可满足绝大部分对话问答、创作生成、插件应用场景要求；支持自动对接百度搜索插件，保障问答信息时效。"),
    BAIDU_LLAMA("新Llama-英文模型","Llama 2英文模型是Llama的新一代版本，是其系列大模型发展的自然延续。Llama可以根据提示生成文本和代码的模型，在英文对话中优势于其他模型。"),
    BAIDU_LLAMA_CODE("文心一言-Llama代码","我是由Meta AI研发并开源的一系列文本生成模型，旨在用于一般代码合成和理解。模型参数规模为70亿。"),
    BAIDU_SPEED_128K("文心一言-极速128K","我是由百度2024年最新发布的自研高性能大语言模型，通用能力优异，适合作为基座模型进行精调，更好地处理特定场景问题，同时具备极佳的推理性能。"),
    QWEN_FARUI_PLUS("通义千问-法睿","我是以通义千问为基座经法律行业数据和知识专门训练的法律行业大模型产品，综合运用了模型精调、强化学习、 RAG检索增强、法律Agent技术，具有回答法律问题、推理法律适用、推荐裁判类案、辅助案情分析、生成法律文书、检索法律知识、审查合同条款等功能。"),
    QWEN_TURBO("通义千问-Turbo","我是通义千问超大规模语言模型，支持中文英文等不同语言输入。"),
    QWEN_PLUS("通义千问-Plus","我是通义千问超大规模语言模型的增强版，支持中文英文等不同语言输入。"),
    QWEN_MAX("通义千问-MAX","我是通义千问2.5系列千亿级别超大规模语言模型，支持中文、英文等不同语言输入。"),
    ZhiPu_GLM4("GLM-4模型","适用于复杂的对话交互和深度内容创作设计的场景，模型训练参数为1100亿，国内顶尖的AI大语言模型，在中文能力上超GPT-4"),
    BAIDU_SPEED("文心一言-极速","高性能大语言模型，通用能力优异，适合作为基座模型进行精调，更好地处理特定场景问题，同时具备极佳的推理性能。"),
    BAIDU_LITE_8K("文心一言-轻量8K","轻量级大语言模型，兼顾优异的模型效果与推理性能，适合低算力AI加速卡推理使用。"),
    BAIDU_TINY_8K("文心一言-鸿羽8K","超高性能大语言模型，部署与精调成本在文心系列模型中最低。"),
    BAIDU_AI_APAAS("文心一言-千帆","针对企业级大模型应用进行了专门的指令调优，在问答场景、智能体相关场景可以获得同等规模模型。"),
    CHART("图表模型","可以帮你处理表格信息，并且生成表格。支持Echarts代码数据可视化图表库"),
    ZhiPu_GLM4_0520("GLM-4-0520模型","当前智谱最先进最智能的模型，指令遵从能力大幅提升18.6%，发布于20240605。"),
    ZHIPU_GLM4_AIR("GLM-4-Air模型","综合性能接近GLM-4，速度更快。"),
    ZHIPU_GLM4_AIRX("GLM-4-AirX模型","GLM-4-Air 的高性能版本，效果不变，推理速度达到其2.6倍。"),
    ZHIPU_GLM4_FLASH("GLM-4-Flash模型","综合性能强，适用简单任务，速度最快。"),
    /**
     * Ordinals follow declaration order (ONE_TO_ONE is 0, ZHIPU_GLM4_FLASH is 35), so add new
     * constants just before this semicolon; inserting or reordering earlier would shift the ints
     * that findByOrdinal maps to.
     */
    ;
    /**
     * Both values are set only here and have no setters, so each constant's texts stay fixed after
     * class loading.
     */
    private ChatModelEnum(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
    private String name;
    private String desc;
    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }
    /**
     * The alias comes from ChatModelEnumHelper, not from name, and it is the string that
     * findByName and containsByName match against.
     */
    public String getAliasName() {
        return ChatModelEnumHelper.getName(this);
    }

    /**
     * Linear scan; for example, 2 returns AI_DRAWING, while -1 or 36 match nothing and yield
     * ONE_TO_ONE.
     */
    public static ChatModelEnum findByOrdinal(int ordinal){
        for (ChatModelEnum cme : values()) {
            if(cme.ordinal() == ordinal){
                return cme;
            }
        }
        return ONE_TO_ONE;
    }

    /**
     * Matches on getAliasName(), not getName(). If two constants share an alias, the
     * earlier-declared one wins. A null or unknown name finds no match and yields ONE_TO_ONE.
     */
    public static ChatModelEnum findByName(String name){
        for (ChatModelEnum cme : values()) {
            if(cme.getAliasName().equals(name)){
                return cme;
            }
        }
        return ONE_TO_ONE;
    }

    /**
     * Lets callers tell a real ONE_TO_ONE (ordinal 0) apart from findByOrdinal's fallback for an
     * out-of-range value.
     */
    public static boolean containsByOrdinal(int ordinal){
        for (ChatModelEnum cme : values()) {
            if(cme.ordinal() == ordinal){
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same alias comparison as findByName, so a true result means findByName found a real
     * match rather than using its fallback.
     */
    public static boolean containsByName(String name){
        for (ChatModelEnum cme : values()) {
            if(cme.getAliasName().equals(name)){
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "ChatModelEnum{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
