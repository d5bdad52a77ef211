package com.prilaria.writing.chat.helper;

import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.*;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.model.ChatModelV2Data;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A tool's prompt: the server's template of its title, with the form's inputs in place of [param1]... */
@RunWith(AppTestRunner.class)
public class PromptHelperTest {

    @Test
    public void theServersTemplateIsFilledWithTheInputsInOrder() {
        PromptHelper.init();
        until("the templates", 10, () -> PromptHelper.INSTANCE.getListModeMap().containsKey("工作方案大纲"));

        ChatModelV2Data mail = PromptHelper.getChatModelV2DataByThreeParam(new ChatModelV2Data("工作邮件", "", null), "周会", "全组", "周一");
        assertEquals("请写一封工作邮件。邮件主题：周会；发送对象：全组；关键信息：周一。", mail.getPrompt());
        // filled again, the same model starts from the template, not from its last prompt
        PromptHelper.getChatModelV2DataByThreeParam(mail, "年会", "全员", "周五");
        assertEquals("请写一封工作邮件。邮件主题：年会；发送对象：全员；关键信息：周五。", mail.getPrompt());

        String plan = PromptHelper.getChatModelV2DataBySixParam(new ChatModelV2Data("工作方案大纲", "", null),
                "标题甲", "原则乙", "目标丙", "内容丁", "步骤戊", "要求己").getPrompt();
        assertTrue(plan, plan.startsWith("请为标题为“标题甲”的工作方案写大纲。工作原则：原则乙；工作目标：目标丙；工作内容：内容丁；实施步骤：步骤戊；工作要求：要求己。"));
        assertEquals(PromptHelper.INSTANCE.getListModeMap().get("长文写作大纲").getPrompt(),
                PromptHelper.getChatModelV2DataByNoParam(new ChatModelV2Data("长文写作大纲", "", null)).getPrompt());

        // a title the server has no template for keeps the model's own prompt
        assertEquals("原样", PromptHelper.getChatModelV2DataByOneParam(new ChatModelV2Data("没有这个工具", "原样", null), "输入").getPrompt());
    }
}
