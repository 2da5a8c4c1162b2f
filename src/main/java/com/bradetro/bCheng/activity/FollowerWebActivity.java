package com.bradetro.bCheng.activity;

/**
 * 关注用户的文章页：与 WebVoteActivity 相同的网页、评论、点赞、收藏、关注和分享
 */
public class FollowerWebActivity extends WebVoteActivity {
}
