// Stand-in for the five-stars rating library's ReviewListener: told the stars of a review.
package angtrim.com.fivestarslibrary

interface ReviewListener {
    fun onReview(stars: Int)
}
