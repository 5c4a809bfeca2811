/*
 * Refers to app.reward.RecommendCategory under the name SubCategoryRecommendation; no new type.
 */
package model

typealias SubCategoryRecommendation = app.reward.RecommendCategory
