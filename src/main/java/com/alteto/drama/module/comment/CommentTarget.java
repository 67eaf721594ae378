/*
 * Describes where a new comment goes: its kind, the user being answered, the request body, the
 * item's list position and the reply's index inside that item.
 */
package com.alteto.drama.module.comment;

import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.entity.User;

public class CommentTarget {

	public enum CommentType {
		PUBLIC("public"),             // 发布comment到视频下
		REPLY("reply"),               // 发布reply到comment下
		REPLY_REPLY("reply_other");   // 发布reply到reply下

		CommentType(String value) {
		}
	}

	public CommentTarget() {
		// The body starts non-null, so callers can set fields on it directly.
		body = new CommentBody();
	}

	public CommentType type;
	public User user;       // 被回复的用户
	public CommentBody body;

	public int position;
	public int replyIndex;

}
